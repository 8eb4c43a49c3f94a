/*
 * Retrofit endpoints for user login and pincodes. Login yields an ApiProfileResponse wrapped in
 * ApiFullResponse, and pincode validation yields ApiValidationPinCodeData.
 */
package app.remote.api

import api.response3.ApiProfileResponse
import responses.ApiFullResponse
import api.validation.model.ApiValidationPinCodeData
import verificationrequest.LoginRequest
import verificationrequest.SendPincodeRequest
import verificationrequest.ValidatePincodeRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VerificationApi {

    @POST("user/v1.1/login")
    suspend fun login(@Body request: LoginRequest): ApiFullResponse<ApiProfileResponse>

    /**
     * The target string fills the {request_target} path segment, so one declaration covers each
     * target, and this call returns no body.
     */
    @POST("user/v1.1/pincode/{request_target}")
    suspend fun sendPincode(
        @Path("request_target") target: String,
        @Body request: SendPincodeRequest
    )

    @POST("user/v1.1/pincode/validate/{request_target}")
    suspend fun validationPinCode(
        @Path("request_target") target: String,
        @Body request: ValidatePincodeRequest
    ): ApiFullResponse<ApiValidationPinCodeData>
}
