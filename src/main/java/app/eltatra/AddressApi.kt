/*
 * Declares Retrofit endpoints for listing addresses and geocoding; each call suspends and returns
 * an ApiFullResponse wrapper, and getGeocode sends its three arguments as URL query parameters.
 */
package app.eltatra

import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Query
import app.remote.dto.AddressesResponse
import eltatra.api.model.ApiAddress

interface AddressesDsApi {
    @GET("eltatra/v1.1/addresses")
    suspend fun getAddresses(): ApiFullResponse<AddressesResponse>

    @GET("eltatra/v1.1/addresses/geocode")
    suspend fun getGeocode(
        @Query("query") query: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): ApiFullResponse<ApiAddress>
}
