package serviceapi

import app.remote.ComponentsResponse
import data.remote.subdivision.ApiSubdivisionsResponse
import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The services tab's REST calls: the tab's components (services and options) and the shops. */
interface ApiService {
    @GET("eltatra/v1.1/components")
    suspend fun getComponents(): ApiFullResponse<ComponentsResponse>

    /** revertResult is sent as the contacts' filter flag, as the product's pickup sends it. */
    @GET("eltatra/v1.1/contacts")
    suspend fun getSubdivisions(@Query("filter") revertResult: Boolean): ApiFullResponse<ApiSubdivisionsResponse>
}
