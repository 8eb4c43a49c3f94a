/*
 * Holds a coupon's id, name and chosen count to buy.
 */
package app.loyalty.cart

data class BuyCouponData(
    val couponId: String,
    val selectedCouponCount: Int,
    val couponName: String
)
