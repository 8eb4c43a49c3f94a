/*
 * Adapts VerificationApi to VerificationRepository. VerificationTarget values become their string
 * value, for example EDIT_PHONE becomes "edit-phone", and each response is unwrapped by reading
 * its data before mapping. sendVerificationCode returns nothing, so only an exception thrown by
 * the API can signal a failed send.
 */
package ru.cynetro.petrovich.verification.data.repository

import profile.mapper.ProfileMapper
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import session.VerificationRepository
import app.validation2.ValidDataMapperHolder
import app.validation3.ValidationPinCodeData
import app.remote.api.VerificationApi
import verificationrequest.LoginRequest
import verificationrequest.SendPincodeRequest
import verificationrequest.ValidatePincodeRequest

/**
 * Every request sends phone.getFullNumber(), and API models are turned into domain models by the
 * injected mappers.
 */
class VerificationRepositoryImpl(
    private val apiService: VerificationApi,
    private val validationPinCodeMapper: ValidDataMapperHolder,
    private val profileMapper: ProfileMapper
) : VerificationRepository {

    override suspend fun sendVerificationCode(
        target: VerificationTarget,
        phone: Phone
    ) {
        apiService.sendPincode(
            target = target.value,
            request = SendPincodeRequest(phone = phone.getFullNumber())
        )
    }

    override suspend fun checkVerificationCode(
        target: VerificationTarget,
        phone: Phone,
        code: String
    ): ValidationPinCodeData {
        // Only data reaches the mapper. responseState, success and status are dropped, so a
        // response with success = false is still mapped from whatever data holds.
        return apiService.validationPinCode(
            target = target.value,
            request = ValidatePincodeRequest(
                phone = phone.getFullNumber(),
                code = code
            )
        ).data.let { apiValidData ->
            validationPinCodeMapper.map(apiValidData)
        }
    }

    /**
     * Login takes no target. It sends the phone and code directly, and only data.profile is
     * mapped, so the rest of the response envelope is ignored.
     */
    override suspend fun signInByPhone(phone: Phone, code: String): Profile {
        return apiService.login(
            request = LoginRequest(
                phone = phone.getFullNumber(),
                code = code
            )
        ).data.profile.let { apiProfile ->
            profileMapper.toProfile(apiProfile)
        }
    }
}
