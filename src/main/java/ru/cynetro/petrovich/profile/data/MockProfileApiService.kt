/*
 * Implements ProfileApi without any network I/O. Each method suspends for one second through
 * DelayHelper, then returns a fixed successful response with status code 200, title "OK" and
 * success true. No state is shared between methods, so calls may come in any order and repeat with
 * the same result. Status-only operations ignore their parameters. getProfile returns a hard-coded
 * profile, and updateProfile copies the given registration fields into a profile with the same
 * fixed id.
 */
package ru.cynetro.petrovich.profile.data

import api.request2.CommentParams
import api.request2.ContactParams
import api.request2.DevicePushParams
import api.request2.OrderListFilterParams
import api.request2.RegistrationParams
import api.response.BaseResponseState
import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.response3.ApiCheckProfileResponse
import api.response3.ApiProfileResponse
import app.api.model2.ApiProfileSettings
import app.api.model2.ApiProfileSettingsOrder
import app.api.model2.ApiProfileSettingsPayment
import app.api.model2.ApiSubscription
import app.user.api.ProfileApi
import utils.DelayHelper
import okhttp3.MultipartBody
import ru.cynetro.petrovich.profile.data.remote.model.ApiProfile

class MockProfileApiService : ProfileApi {
    /**
     * Returns the shared success status. The push parameters are never read, so every device token
     * or flag value gives the same answer.
     */
    override suspend fun updateMobilePush(params: DevicePushParams): ApiStatusResponse {
        // Each method waits 1000 ms before building its response, so callers must run these calls
        // in a coroutine.
        DelayHelper.delay(1000L)
        return ApiStatusResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok"
        )
    }

    /**
     * Nothing is removed, and the comment is not read, so a later getProfile still returns the
     * same profile.
     */
    override suspend fun deleteProfile(params: CommentParams): ApiStatusResponse {
        DelayHelper.delay(1000L)
        return ApiStatusResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok"
        )
    }

    /**
     * login, password and hash are all ignored. Any credentials, including empty strings, yield
     * the profile below with id 123456 and an empty orders list.
     */
    override suspend fun getProfile(
        login: String,
        password: String,
        hash: String
    ): ApiFullResponse<ApiProfileResponse> {
        DelayHelper.delay(1000L)
        return ApiFullResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok",
            messageError = null,
            exception = null,
            data = ApiProfileResponse(
                profile = ApiProfile(
                    id = 123456L,
                    login = "login111",
                    email = "test@gmail.com",
                    phone = "79991234567",
                    name = "Константин Константинов",
                    firstName = "Константин",
                    lastName = "Константинов",
                    subscription = ApiSubscription(isSubscriber = true),
                    orders = listOf(),
                    isLinkedWithHalva = false,
                    activeCardWorksUrl = "",
                    isShowNotification = false,
                    settings = ApiProfileSettings(
                        ApiProfileSettingsOrder(false),
                        ApiProfileSettingsPayment(true)
                    ),
                )
            )
        )
    }

    /**
     * The multipart part is discarded unread, so the size and content of the report have no effect
     * on the result.
     */
    override suspend fun createErrorReport(errorReport: MultipartBody.Part): ApiStatusResponse {
        DelayHelper.delay(1000L)
        return ApiStatusResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok"
        )
    }

    /**
     * Always reports true in ApiCheckProfileResponse, whatever contact data is passed.
     */
    override suspend fun checkProfile(params: ContactParams): ApiFullResponse<ApiCheckProfileResponse> {
        DelayHelper.delay(1000L)
        return ApiFullResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok",
            messageError = null,
            exception = null,
            data = ApiCheckProfileResponse(true)
        )
    }

    /**
     * The filter is not stored, so a following getProfile still returns
     * ApiProfileSettingsOrder(false).
     */
    override suspend fun setSettingsOrders(params: OrderListFilterParams): ApiStatusResponse {
        DelayHelper.delay(1000L)
        return ApiStatusResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok"
        )
    }

    /**
     * The profile echoes login, email, phone, firstName and lastName from params. name joins
     * firstName and lastName with one space, so "Anna" and "Ivanova" give "Anna Ivanova". The id,
     * subscription, settings and activeCardWorksUrl are fixed and are not taken from the input.
     */
    override suspend fun updateProfile(params: RegistrationParams): ApiFullResponse<ApiProfileResponse> {
        DelayHelper.delay(1000L)
        return ApiFullResponse(
            status = BaseResponseState(code = 200, title = "OK"),
            success = true,
            message = "ok",
            messageError = null,
            exception = null,
            data = ApiProfileResponse(
                profile = ApiProfile(
                    id = 123456L,
                    login = params.login,
                    email = params.email,
                    phone = params.phone,
                    name = "${params.firstName} ${params.lastName}",
                    firstName = params.firstName,
                    lastName = params.lastName,
                    subscription = ApiSubscription(isSubscriber = true),
                    orders = listOf(),
                    isLinkedWithHalva = false,
                    activeCardWorksUrl = "9999999",
                    isShowNotification = false,
                    settings = ApiProfileSettings(
                        ApiProfileSettingsOrder(false),
                        ApiProfileSettingsPayment(true)
                    ),
                )
            )
        )
    }
}
