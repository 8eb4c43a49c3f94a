/*
 * Adapts AuthApi calls to the ProfileAuthService contract. It builds request objects from plain
 * arguments and unwraps each response's data with !!. It then turns API models into app models,
 * through ProfileMapper or a local login-type mapping. Logout and password reset drop the
 * response.
 */
package ru.cynetro.petrovich.auth.data.repository

import app.auth.AuthApi
import app.loginstate.CheckedLogin
import auth.profile.ProfileAuthService
import app.registration.model.CredentialsRequest
import app.registration.model.EmailRequest
import app.registration.model.ProfileRequest
import app.registration.model.RegistrationRequest
import app.numeric.booleanOrDefault
import profile.mapper.ProfileMapper
import providers.CheckedLoginMapper
import ru.cynetro.petrovich.auth.data.model.LoginType
import ru.cynetro.petrovich.auth.data.remote.response.ApiLoginType
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.Profile

class AuthRepositoryImpl(
    private val apiService: AuthApi,
    private val checkedLoginMapper: CheckedLoginMapper,
    private val profileMapper: ProfileMapper
) : ProfileAuthService {
    override suspend fun logout() {
        apiService.logout()
    }

    override suspend fun fetchProfile(value: String, isEmail: Boolean, password: String): Profile {
        val request = if (isEmail) {
            RegistrationRequest(email = value, password = password)
        } else {
            RegistrationRequest(login = value, password = password)
        }

        // A null data field makes the !! throw NullPointerException, so a response without data
        // surfaces as an exception rather than a null profile.
        val apiProfile = apiService.login(request)!!.data!!.profile

        return profileMapper.toProfile(apiProfile)
    }

    override suspend fun registerProfile(
        login: String,
        firstName: String,
        email: String,
        phone: Phone,
        pinCode: String
    ): Profile {
        // login is the city code of the request; phone goes as its full number string.
        val request = ProfileRequest(
            firstName = firstName, email = email, phone = phone.getFullNumber(), pinCode = pinCode
        )
        val apiProfile = apiService.register(login, request)!!.data!!.profile

        return profileMapper.toProfile(apiProfile)
    }

    override suspend fun login(type: LoginType, value: String): CheckedLogin {
        // The enum's value string, such as "email" for EMAIL, goes as the first CredentialsRequest
        // argument.
        val credentialsRequest = CredentialsRequest(type.value, value)
        val apiCheckedLogin = apiService.checkLogin(credentialsRequest)!!.data!!
        val isUsed = apiCheckedLogin.isUsed.booleanOrDefault(false)
        // This local type shadows the parameter, so the result carries the type the server
        // reports, not the one asked about; a null server type falls back to PHONE.
        val type = apiCheckedLogin.type?.let { apiType ->
            when (apiType) {
                ApiLoginType.PHONE -> LoginType.PHONE
                ApiLoginType.LOGIN -> LoginType.LOGIN
                ApiLoginType.EMAIL -> LoginType.EMAIL
            }
        } ?: LoginType.PHONE
        return CheckedLogin(isUsed, type)
    }

    /**
     * The value is sent wrapped in an EmailRequest whatever kind of string the caller passes.
     */
    override suspend fun resetPassword(value: String) {
        apiService.restorePassword(EmailRequest(value))
    }
}
