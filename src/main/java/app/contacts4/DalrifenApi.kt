/*
 * Binds the shared contact operations to the dalrifen routes; Retrofit builds the implementation
 * from these annotations, resolving each relative path against its base URL.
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

interface DalrifenApi : ContactsApi {

    /**
     * Same shape as the contacts routes, under the dalrifen path.
     */
    @GET(value = "user/v1.1/dalrifen/last")
    override suspend fun fetchLast(): ApiFullResponse<ApiContactsResponse>

    /**
     * The id argument replaces the {id} segment, so deleting id 42 calls user/v1.1/dalrifen/42.
     */
    @DELETE("user/v1.1/dalrifen/{id}")
    override suspend fun deleteById(@Path("id") id: Long): ApiStatusResponse

    /**
     * Retrofit leaves a null query argument out of the URL, so search(0, null, null) sends only
     * offset=0.
     */
    @GET("user/v1.1/dalrifen")
    override suspend fun search(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("term") term: String?
    ): ApiFullResponse<ApiContactsResponse>

    /**
     * Sends the contact info as the serialized request body.
     */
    @PUT("user/v1.1/dalrifen/{id}")
    override suspend fun updateById(
        @Path("id") id: Long,
        @Body params: ContactInfo
    ): ApiFullResponse<ApiContactResponse>

    @POST("user/v1.1/dalrifen")
    override suspend fun create(@Body params: ContactInfo): ApiFullResponse<ApiContactResponse>
}
