package app.remote.api

import api.response3.ApiProfileResponse
import responses.ApiFullResponse
import api.validation.model.ApiValidationPinCodeData
import requests.LoginRequest
import requests.SendPincodeRequest
import requests.ValidatePincodeRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VerificationApi {

    @POST("user/v1.1/login")
    suspend fun login(@Body params: LoginRequest): ApiFullResponse<ApiProfileResponse>

    /**
     * requestTarget is substituted into the path, and Retrofit URL-encodes it, so it stays one
     * segment.
     */
    @POST("user/v1.1/pincode/{request_target}")
    suspend fun sendPincode(
        @Path("request_target") requestTarget: String,
        @Body params: SendPincodeRequest
    )

    /**
     * Uses the same target segment as sendPincode, but this call returns validation data.
     */
    @POST("user/v1.1/pincode/validate/{request_target}")
    suspend fun validatePincode(
        @Path("request_target") requestTarget: String,
        @Body params: ValidatePincodeRequest
    ): ApiFullResponse<ApiValidationPinCodeData>
}
