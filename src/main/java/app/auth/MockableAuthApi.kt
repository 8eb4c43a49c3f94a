/*
 * Implements the authentication API by forwarding every call unchanged to the wrapped apiService
 * and returning its results as they come.
 */
package app.auth

import app.registration.model.CredentialsRequest
import app.registration.model.EmailRequest
import app.registration.model.ProfileRequest
import app.registration.model.RegistrationRequest
import ru.cynetro.petrovich.auth.data.remote.MockAuthApiService

class MockableAuthApi(
    val apiService: AuthApi,
    mockApiService: MockAuthApiService
) : AuthApi {

    override suspend fun logout() = apiService.logout()

    override suspend fun login(params: RegistrationRequest) = apiService.login(params)

    override suspend fun checkLogin(params: CredentialsRequest) = apiService.checkLogin(params)

    override suspend fun restorePassword(params: EmailRequest) = apiService.restorePassword(params)

    /**
     * The city code and profile are passed on in the same order the interface declares them.
     */
    override suspend fun register(cityCode: String, params: ProfileRequest) = apiService.register(cityCode, params)
}
