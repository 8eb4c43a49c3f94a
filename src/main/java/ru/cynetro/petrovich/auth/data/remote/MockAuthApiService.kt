/*
 * Implements AuthApi without any network: every method suspends for one second and then answers
 * with fixed, successful data, ignoring its arguments. The login and register methods build the
 * same profile (same id, email, login, name and phone, a subscription built from true, and
 * settings with anonymousOrder built from false and no delivery), so either path gives callers an
 * identical profile. Each response's status part is code 200 with message OK and success true. No
 * state is kept between calls, so they can come in any order.
 */
package ru.cynetro.petrovich.auth.data.remote

import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.response.BaseResponseState
import app.auth.AuthApi
import app.registration.model.CredentialsRequest
import app.registration.model.EmailRequest
import app.registration.model.ProfileRequest
import app.registration.model.RegistrationRequest
import app.auth2.ApiCheckedLogin
import kotlinx.coroutines.delay
import app.api.model2.ApiProfileSettings
import app.api.model2.ApiProfileSettingsOrder
import app.api.model2.ApiSubscription
import api.response3.ApiProfileResponse
import ru.cynetro.petrovich.auth.data.remote.response.ApiLoginType
import ru.cynetro.petrovich.profile.data.remote.model.ApiProfile

class MockAuthApiService : AuthApi {
    override suspend fun logout(): ApiStatusResponse {
        // Suspends the calling coroutine for one second, so callers see a delay before the status
        // answer arrives.
        delay(1000L)

        return ApiStatusResponse(
            BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            message = "ok"
        )
    }

    /**
     * The request is never read, so any credentials yield the same profile.
     */
    override suspend fun login(request: RegistrationRequest): ApiFullResponse<ApiProfileResponse> {
        delay(1000L)

        // The true is passed by position, so which ApiSubscription property it fills depends on
        // that class's constructor order.
        val apiSubscription = ApiSubscription(
            true,
        )

        val apiProfileSettings = ApiProfileSettings(
            anonymousOrder = ApiProfileSettingsOrder(
                false
            ),
            delivery = null,
        )

        val apiProfile = ApiProfile(
            id = 123456,
            birthdate = "",
            email = "test@mail.com",
            lastname = "",
            login = "firstname",
            name = "first_name",
            patronymic = "",
            subscription = apiSubscription,
            shopsAvailable = emptyList(),
            isBiologic = false,
            phone = "9999999",
            isFirstOrder = false,
            profileSettings = apiProfileSettings,
        )

        return ApiFullResponse(
            BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            message = "ok",
            data = ApiProfileResponse(
                profile = apiProfile,
            )
        )
    }

    /**
     * The request is never read; the answer always carries ApiLoginType.PHONE, which
     * AuthRepositoryImpl.login maps to LoginType.PHONE.
     */
    override suspend fun checkLogin(request: CredentialsRequest): ApiFullResponse<ApiCheckedLogin> {
        delay(1000L)

        return ApiFullResponse(
            BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            message = "ok",
            data = ApiCheckedLogin(
                false,
                ApiLoginType.PHONE
            )
        )
    }

    /**
     * Returns nothing after the delay, and the email request is dropped.
     */
    override suspend fun restorePassword(request: EmailRequest) {
        delay(1000L)

        //noop
    }

    /**
     * Neither login nor request is read; the returned profile matches the one from login field for
     * field.
     */
    override suspend fun register(
        login: String,
        request: ProfileRequest
    ): ApiFullResponse<ApiProfileResponse> {
        delay(1000L)

        val apiSubscription = ApiSubscription(
            true,
        )

        val apiProfileSettings = ApiProfileSettings(
            anonymousOrder = ApiProfileSettingsOrder(
                false
            ),
            delivery = null,
        )

        val apiProfile = ApiProfile(
            id = 123456,
            birthdate = "",
            email = "test@mail.com",
            lastname = "",
            login = "firstname",
            name = "first_name",
            patronymic = "",
            subscription = apiSubscription,
            shopsAvailable = emptyList(),
            isBiologic = false,
            phone = "9999999",
            isFirstOrder = false,
            profileSettings = apiProfileSettings,
        )

        return ApiFullResponse(
            BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            message = "ok",
            data = ApiProfileResponse(
                profile = apiProfile
            )
        )
    }
}
