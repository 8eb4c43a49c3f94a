/*
 * Declares Retrofit endpoints for a user profile: reading it with device identifiers, checking
 * contacts, updating the profile, push subscription and order list settings, sending feedback and
 * deleting the profile. All calls are suspending. Reading and updating the profile return
 * ApiFullResponse<ApiProfileResponse>, the contact check returns its own result, and the rest
 * return ApiStatusResponse.
 */
package app.user.api

import responses.ApiFullResponse
import responses.ApiStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import api.request2.CommentParams
import api.request2.ContactParams
import api.request2.DevicePushParams
import api.request2.OrderListFilterParams
import api.request2.RegistrationParams
import api.response3.ApiCheckProfileResponse
import api.response3.ApiProfileResponse
import okhttp3.RequestBody

interface ProfileApi {

    /**
     * All three device values are sent as required query strings.
     */
    @GET("user/v1.1/profile")
    suspend fun getProfile(
        @Query("device_id") deviceId: String,
        @Query("device_uuid") deviceUuid: String,
        @Query("endpoint_id") endpointId: String
    ): ApiFullResponse<ApiProfileResponse>

    @PUT("user/v1.1/subscriptions/mobile-push")
    suspend fun updatePushSubscription(
        @Body params: DevicePushParams
    ): ApiStatusResponse

    @PUT("user/v1.1/profile/check")
    suspend fun checkProfile(
        @Body params: ContactParams
    ): ApiFullResponse<ApiCheckProfileResponse>

    @PUT("user/v1.1/profile")
    suspend fun updateProfile(
        @Body params: RegistrationParams
    ): ApiFullResponse<ApiProfileResponse>

    @PUT("user/v1.1/settings/orders")
    suspend fun updateOrderListFilter(
        @Body params: OrderListFilterParams
    ): ApiStatusResponse

    /**
     * The body is a raw okhttp RequestBody, so the caller builds and encodes it and no converter
     * is applied.
     */
    @POST("guestbook/v1/feedback")
    suspend fun sendFeedback(@Body body: RequestBody): ApiStatusResponse

    @HTTP(method = "DELETE", path = "user/v1.1/profile", hasBody = true)
    suspend fun deleteProfile(@Body params: CommentParams): ApiStatusResponse

}
