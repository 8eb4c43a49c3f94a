package contacts.api

import app.contacts4.DalrifenApi
import ru.cynetro.petrovich.contacts.data.remote.api.mock.MockContactsApiService

/**
 * Every DalrifenApi call is forwarded to apiService through Kotlin class delegation.
 */
class ContactsApiDelegate(
    private val apiService: DalrifenApi,
    mockApiService: MockContactsApiService
) : DalrifenApi by apiService
