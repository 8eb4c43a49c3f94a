package app.eltatra

import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.api.model2.ApiCityShort
import app.remote.dto.CitiesData

interface CityDsApiService {
    /**
     * Retrofit URL-encodes [code] into the path; rf_city is non-null, so it is always sent.
     */
    @GET("eltatra/v1.1/cities/{cityCode}")
    suspend fun getCityInfo(@Path("cityCode") code: String, @Query("rf_city") rfCity: String): ApiFullResponse<ApiCityShort>

    @GET("eltatra/v1.1/cities")
    suspend fun getCityList(): ApiFullResponse<CitiesData>
}

/** The city service under the name its repository and the API providers use. */
typealias CityApi = CityDsApiService
