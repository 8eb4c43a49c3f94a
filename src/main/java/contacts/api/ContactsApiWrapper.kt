/*
 * Implements UserContactsApi by forwarding every call to the given apiService through Kotlin class
 * delegation.
 */
package contacts.api

import app.contacts4.UserContactsApi
import ru.cynetro.petrovich.contacts.data.remote.api.mock.MockContactsApiService

class ContactsApiWrapper(
    private val apiService: UserContactsApi,
    mockApiService: MockContactsApiService
) : UserContactsApi by apiService
