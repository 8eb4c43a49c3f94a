/*
 * Retrofit API that looks up a short city record by latitude and longitude; Retrofit leaves out a
 * query parameter whose value is null.
 */
package remote

import responses.ApiFullResponse
import app.api.model2.ApiCityShort
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoApi {

    @GET("eltatra/v1.1/location/city")
    suspend fun fetchCity(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): ApiFullResponse<ApiCityShort>

}
