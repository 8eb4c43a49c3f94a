/*
 * Binds the shared contact operations to the user contacts routes, letting Retrofit generate the
 * calls from the HTTP method, path and parameter annotations.
 */
package app.contacts4

import responses.ApiFullResponse
import responses.ApiStatusResponse
import contact.ContactInfo
import data.contact.ApiContactResponse
import data.contact.ApiContactsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserContactsApi : ContactsApi {

    /**
     * Every call here goes to the user contacts routes; the dalrifen routes mirror them.
     */
    @GET(value = "user/v1.1/contacts/last")
    override suspend fun fetchLast(): ApiFullResponse<ApiContactsResponse>

    /**
     * A delete for id 7 goes to user/v1.1/contacts/7 and returns only a status response.
     */
    @DELETE("user/v1.1/contacts/{id}")
    override suspend fun deleteById(@Path("id") id: Long): ApiStatusResponse

    /**
     * Retrofit drops null paging or term values from the query string, so an all-null search
     * requests the bare route.
     */
    @GET("user/v1.1/contacts")
    override suspend fun search(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("term") term: String?
    ): ApiFullResponse<ApiContactsResponse>

    @PUT("user/v1.1/contacts/{id}")
    override suspend fun updateById(
        @Path("id") id: Long,
        @Body params: ContactInfo
    ): ApiFullResponse<ApiContactResponse>

    @POST("user/v1.1/contacts")
    override suspend fun create(@Body params: ContactInfo): ApiFullResponse<ApiContactResponse>
}
