/*
 * Declares a Retrofit GET for the contacts subdivision list, sending filterByCity as the filter
 * query value.
 */
package api.catalog

import data.remote.subdivision.ApiSubdivisionsResponse
import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ContactsApiService {
    @GET("eltatra/v1.1/contacts")
    suspend fun getContacts(@Query("filter") filterByCity: Boolean): ApiFullResponse<ApiSubdivisionsResponse>
}
