/*
 * Operations a coupon view supplies: applying or clearing a coupon, returning a phone-number state
 * and hiding errors.
 */
package app.cart.coupon

import app.profile.CartCouponState

interface CouponView {
    fun applyCoupon(coupon: String)
    fun clearCoupon()
    fun getModeMapping(): CartCouponState.PhoneNumberState
    fun hideError()
}
