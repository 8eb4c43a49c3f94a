package ru.cynetro.petrovich.contacts.data.remote.api.mock

import app.contacts4.UserContactsApi
import kotlinx.coroutines.delay
import api.model.ApiContact
import responses.ApiFullResponse
import responses.ApiStatusResponse
import app.api.model.ApiPagination
import contact.ContactInfo
import data.contact.ApiContactResponse
import data.contact.ApiContactsResponse
import api.response.BaseResponseState

class MockContactsApiService : UserContactsApi {

    /**
     * Takes the first 10 fixed contacts; the list has only three, so all three are returned.
     */
    override suspend fun fetchLast(): ApiFullResponse<ApiContactsResponse> {
        return buildResponse(
                getMockContacts().take(10)
        )
    }

    /**
     * The id is ignored and success is always reported, so the contact still appears in later
     * fetches.
     */
    override suspend fun deleteById(id: Long): ApiStatusResponse {
        delay(1000)
        return ApiStatusResponse(BaseResponseState(200, "OK"), true, "ok")
    }

    /**
     * page, limit and query are all ignored; every search returns the full fixed list.
     */
    override suspend fun search(page: Int?, limit: Int?, query: String?): ApiFullResponse<ApiContactsResponse> {
        delay(1000)
        return buildResponse(
                getMockContacts()
        )
    }

    /**
     * Returns the submitted fields under the requested id without changing the fixed list.
     */
    override suspend fun updateById(id: Long, contact: ContactInfo): ApiFullResponse<ApiContactResponse> {
        delay(1000)
        ApiContact(
                name = contact.name,
                phone = contact.phone,
                email = contact.email,
                id = id
        ).let {
            return ApiFullResponse(BaseResponseState(200, "OK"), true, "ok", null, null, ApiContactResponse(it))
        }
    }

    /**
     * Every created contact gets id 4, one above the highest fixed id of 3, so repeated creates
     * return the same id.
     */
    override suspend fun create(contact: ContactInfo): ApiFullResponse<ApiContactResponse> {
        delay(1000)
        ApiContact(
                name = contact.name,
                phone = contact.phone,
                email = contact.email,
                id = 4
        ).let {
            return ApiFullResponse(BaseResponseState(200, "OK"), true, "ok", null, null, ApiContactResponse(it))
        }
    }

    companion object {
        /**
         * The third contact has a null email, which exercises the missing-email case.
         */
        fun getMockContacts(): List<ApiContact> {
            return listOf(
                    ApiContact(
                            name = "Сергеев Сергей",
                            email = "first.user@mail.example",
                            phone = "70000000001",
                            id = 1
                    ),
                    ApiContact(
                            name = "Анна Смирнова",
                            email = "second.user@mail.example",
                            phone = "70000000002",
                            id = 2
                    ),
                    ApiContact(
                            name = "Орлов Олег",
                            email = null,
                            phone = "70000000003",
                            id = 3
                    )
            )
        }

        /**
         * The list response always carries the same ApiPagination(10, 10, 0), whatever the number
         * of contacts passed in.
         */
        private fun buildResponse(contacts: List<ApiContact>) = ApiFullResponse(
                BaseResponseState(200, "OK"),
                true,
                "ok",
                null,
                null,
                ApiContactsResponse(
                        contacts,
                        ApiPagination(10, 10, 0)
                )
        )
    }
}
