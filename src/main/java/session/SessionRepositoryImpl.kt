/*
 * Implements SessionRepository by forwarding each call to LoyaltyApi without catching failures.
 */
package session

import app.remote.api.LoyaltyApi
import requests.RegisterDeviceRequest

class SessionRepositoryImpl(private val apiService: LoyaltyApi) : SessionRepository {

  override suspend fun registerDevice(pushToken: String, osLocalAmNotification: Int, deviceUuid: String) {
    // Packs the three arguments into a RegisterDeviceRequest in declaration order.
    apiService.createCoupons(RegisterDeviceRequest(pushToken, osLocalAmNotification, deviceUuid))
  }

  override suspend fun logout() {
    apiService.sendCouponPincode()
  }
}
