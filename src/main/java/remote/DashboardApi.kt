package remote

import responses.ApiFullResponse
import app.api.model.DashboardResponse
import retrofit2.http.GET as GetRequest
import retrofit2.http.Query as QueryParam

interface DashboardApi {
    /**
     * deviceUuid is sent as the device_uuid query parameter on every request.
     */
    @GetRequest("bff/mapp/main-page/v1/dashboard")
    suspend fun fetchDashboard(@QueryParam("device_uuid") deviceUuid: String): ApiFullResponse<DashboardResponse>
}
