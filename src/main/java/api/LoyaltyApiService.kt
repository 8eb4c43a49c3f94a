/*
 * Declares Retrofit suspend endpoints under loyalty/v1.1 for the user's loyalty card, the card
 * tied to the cart, the chosen loyalty type, the card's PIN and coupon reminders. Each call
 * returns an ApiFullResponse envelope, and calls that only change state on the server carry Unit
 * as their payload. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates this service.
 */
package api

import api.loyalty.AddLoyaltyCardRequest
import api.loyalty.CheckPincodeRequest
import api.loyalty.ChooseLoyaltyRequest
import api.loyalty.LoyaltyCardNumberRequest
import api.loyalty.LoyaltyRegistrationRequest
import loyalty.ApiCartLoyaltyCardResponse
import loyalty.ApiLoyaltyCardResponse
import loyalty.ExistsResponse
import loyalty.WarningsResponse
import loyalty.api.model.ApiCouponWrapper
import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Программа лояльности пользователя: карта, её программа и купоны
 */
interface LoyaltyApiService {

    @POST("loyalty/v1.1/logout")
    suspend fun logout(): ApiFullResponse<Unit>

    @GET("loyalty/v1.1/card")
    suspend fun getLoyaltyDetails(): ApiFullResponse<ApiLoyaltyCardResponse>

    /**
     * Retrofit substitutes couponId into the path and URL-encodes it by default.
     */
    @POST("loyalty/v1.1/ub/coupons/{coupon_id}/remind")
    suspend fun remindCouponBySms(@Path("coupon_id") couponId: String): ApiFullResponse<ApiCouponWrapper>

    @GET("loyalty/v1.1/card/dashboard")
    suspend fun getLoyaltyDetailsForDashboard(): ApiFullResponse<ApiLoyaltyCardResponse>

    /**
     * Deletes at the card path itself, while resetCartLoyaltyCard targets the cart's card path.
     */
    @DELETE("loyalty/v1.1/card")
    suspend fun clearLoyaltyData(): ApiFullResponse<Unit>

    @DELETE("loyalty/v1.1/cart/card")
    suspend fun resetCartLoyaltyCard(): ApiFullResponse<Unit>

    @POST("loyalty/v1.1/card/exists")
    suspend fun isExistCard(@Body request: LoyaltyCardNumberRequest): ApiFullResponse<ExistsResponse>

    @POST("loyalty/v1.1/card/registration")
    suspend fun registerCard(@Body request: LoyaltyRegistrationRequest): ApiFullResponse<WarningsResponse>

    @GET("loyalty/v1.1/cart/card")
    suspend fun getCartLoyaltyCard(): ApiFullResponse<ApiCartLoyaltyCardResponse>

    @PUT("loyalty/v1.1/card")
    suspend fun addCard(@Body request: AddLoyaltyCardRequest): ApiFullResponse<ApiLoyaltyCardResponse>

    /** Takes the card found on the user's phone into the profile (the profile's card conflict). */
    @PUT("loyalty/v1.1/card/existing")
    suspend fun addExistingCard(): ApiFullResponse<Unit>

    @PUT("loyalty/v1.1/type")
    suspend fun saveLoyaltyType(@Body request: ChooseLoyaltyRequest): ApiFullResponse<Unit>

    @HTTP(method = "DELETE", path = "loyalty/v1.1/type", hasBody = true)
    suspend fun deleteLoyaltyType(@Body request: ChooseLoyaltyRequest): ApiFullResponse<Unit>

    @POST("loyalty/v1.1/card/pincode/send")
    suspend fun sendPincode(): ApiFullResponse<Unit>

    /**
     * Sends the CheckPincodeRequest to the pincode path; a successful response carries no payload.
     */
    @POST("loyalty/v1.1/card/pincode")
    suspend fun dismissLoyaltyWarning(@Body request: CheckPincodeRequest): ApiFullResponse<Unit>
}
