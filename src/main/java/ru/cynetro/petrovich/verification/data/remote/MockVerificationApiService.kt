/*
 * Implements VerificationApi with canned data, so the verification flow can run without a server.
 * The request and target arguments are never read. Any phone and code log in as the same profile,
 * and pin validation reports both the phone and the code as valid. Callers therefore never reach
 * an error or invalid-code branch through this class.
 */
package ru.cynetro.petrovich.verification.data.remote

import responses.ApiFullResponse
import kotlinx.coroutines.delay
import app.api.model2.ApiProfileSettings
import app.api.model2.ApiProfileSettingsOrder
import app.api.model2.ApiSubscription
import api.response3.ApiProfileResponse
import api.response.BaseResponseState
import ru.cynetro.petrovich.profile.data.remote.model.ApiProfile
import api.validation.model.ApiValidData
import api.validation.model.ApiValidationPinCodeData
import app.remote.api.VerificationApi
import verificationrequest.LoginRequest
import verificationrequest.SendPincodeRequest
import verificationrequest.ValidatePincodeRequest

/**
 * Returns fixed successful responses after a one-second delay.
 */
class MockVerificationApiService : VerificationApi {

    override suspend fun login(request: LoginRequest): ApiFullResponse<ApiProfileResponse> {
        delay(1000L)
        // The two unnamed nulls depend on their position after status. Reordering
        // ApiFullResponse's parameters would shift them onto other fields.
        return ApiFullResponse(
            responseState = BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            status = "ok",
            null,
            null,
            data = ApiProfileResponse(
                profile = ApiProfile(
                    123456,
                    "",
                    "test@mail.com",
                    "",
                    "firstname",
                    "first_name",
                    "",
                    ApiSubscription(
                        status = true
                    ),
                    listOf(),
                    false,
                    "9999999",
                    false,
                ApiProfileSettings(profileSettingsOrder = ApiProfileSettingsOrder(
                    fastOrder = false
                ), title = null)
                )
            )
        )
    }

    /**
     * Returns Unit after the delay. No code is produced, so any code passes the validation below.
     */
    override suspend fun sendPincode(target: String, request: SendPincodeRequest) {
        delay(1000L)
    }

    override suspend fun validationPinCode(
        target: String,
        request: ValidatePincodeRequest
    ): ApiFullResponse<ApiValidationPinCodeData> {
        delay(1000L)
        // Both ApiValidData entries carry isValid = true, with fixed Russian messages for the UI.
        return ApiFullResponse(
            responseState = BaseResponseState(
                code = 200,
                message = "OK"
            ),
            success = true,
            status = "ok",
            null,
            null,
            data = ApiValidationPinCodeData(
                phone = ApiValidData(
                    isValid = true,
                    message = "Телефон подтвержден"
                ),
                pinCode = ApiValidData(
                    isValid = true,
                    message = "Верный код"
                )
            )
        )
    }
}
