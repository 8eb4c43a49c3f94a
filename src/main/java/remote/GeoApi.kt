package remote

import responses.ApiFullResponse
import app.api.model2.ApiCityShort
import app.network.GetRequest
import app.network.QueryParam

interface GeoApi {

    /**
     * Either coordinate may be null; both go as query parameters.
     */
    @GetRequest("eltatra/v1.1/location/city")
    suspend fun fetchCity(
        @QueryParam("latitude") latitude: Double?,
        @QueryParam("longitude") longitude: Double?
    ): ApiFullResponse<ApiCityShort>

}
