/*
 * Retrofit endpoints that write and read a catalog user setting, with the setting's service name
 * filling the URL path.
 */
package catalog.api

import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import api.model4.ApiCatalogSettingsData
import app.sync.request.ProductsQueryParams

interface UserSettingsApi {

    /**
     * Retrofit URL-encodes settingServiceName before placing it in the path; the reply wraps Unit,
     * so it carries no payload.
     */
    @POST("catalog/v4/user/settings/{setting_service_name}")
    suspend fun updateUserSetting(
        @Path("setting_service_name") settingServiceName: String,
        @Body params: ProductsQueryParams
    ): ApiFullResponse<Unit>

    @GET("catalog/v4/user/{setting_service_name}")
    suspend fun getUserSetting(@Path("setting_service_name") settingServiceName: String): ApiFullResponse<ApiCatalogSettingsData>

}
