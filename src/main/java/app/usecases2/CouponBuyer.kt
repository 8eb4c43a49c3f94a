package app.usecases2

import app.loyalty.cart.BuyCouponData

interface CouponBuyer {
    /**
     * Implementations return BuyCouponData, the same type they receive through BuyCouponParams.
     */
    suspend fun buyCoupon(params: BuyCouponParams): BuyCouponData

    data class BuyCouponParams(val coupon: BuyCouponData)
}
