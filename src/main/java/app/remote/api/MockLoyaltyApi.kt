/*
 * LoyaltyApi implementation whose two calls only suspend for one second and make no request.
 */
package app.remote.api

import kotlinx.coroutines.delay
import requests.RegisterDeviceRequest

class MockLoyaltyApi : LoyaltyApi {

    override suspend fun sendCouponPincode() {
        delay(1000L)
    }

    override suspend fun createCoupons(params: RegisterDeviceRequest) {
        delay(1000L)
    }
}
