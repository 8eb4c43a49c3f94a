/*
 * Declares a Retrofit suspending GET that fetches one city by code, sending rf_city as a query
 * parameter and wrapping the result in ApiFullResponse.
 */
package app.user.api

import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.api.model2.ApiCityShort

interface CityApi {

    @GET("eltatra/v1.1/cities/{cityCode}")
    suspend fun getCity(
        @Path("cityCode") cityCode: String,
        @Query("rf_city") rfCity: String
    ): ApiFullResponse<ApiCityShort>

}
