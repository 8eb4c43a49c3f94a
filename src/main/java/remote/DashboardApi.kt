/*
 * Retrofit API that fetches the main-page dashboard and sends the device UUID as the device_uuid
 * query parameter.
 */
package remote

import responses.ApiFullResponse
import app.api.model.DashboardResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DashboardApi {
    @GET("bff/mapp/main-page/v1/dashboard")
    suspend fun fetchDashboard(@Query("device_uuid") deviceUuid: String): ApiFullResponse<DashboardResponse>
}
