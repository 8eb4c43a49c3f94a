/*
 * Retrofit loyalty-coupon endpoints. One POST has no body, and the other posts a
 * RegisterDeviceRequest to create coupons.
 */
package app.remote.api

import requests.RegisterDeviceRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyApi {

    @POST("loyalty/v1.1/ub/coupons/pincode/send")
    suspend fun sendCouponPincode()

    @POST("loyalty/v1.1/ub/coupons")
    suspend fun createCoupons(@Body params: RegisterDeviceRequest)
}
