/*
 * Defines the suspend contact operations shared by two route sets: reading the latest list,
 * deleting, searching, updating and creating, each returning a response wrapper.
 */
package app.contacts4

import responses.ApiFullResponse
import responses.ApiStatusResponse
import contact.ContactInfo
import data.contact.ApiContactResponse
import data.contact.ApiContactsResponse

/**
 * Shared contract, so the same callers can work against either contacts or dalrifen endpoints.
 */
interface ContactsApi {

    suspend fun fetchLast(): ApiFullResponse<ApiContactsResponse>

    suspend fun deleteById(id: Long): ApiStatusResponse

    /**
     * Offset, limit and term are all nullable, so a caller may omit any of them.
     */
    suspend fun search(
        offset: Int?,
        limit: Int?,
        term: String?
    ): ApiFullResponse<ApiContactsResponse>

    suspend fun updateById(
        id: Long,
        params: ContactInfo
    ): ApiFullResponse<ApiContactResponse>

    suspend fun create(params: ContactInfo): ApiFullResponse<ApiContactResponse>

}
