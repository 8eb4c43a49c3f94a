package app.usecases2

import app.loyalty.cart.BuyCouponData

interface CouponBuyer {
    /**
     * Implementations return BuyCouponData, the same type they receive through Params.
     */
    suspend fun buyCoupon(params: Params): BuyCouponData

    data class Params(val buyCouponData: BuyCouponData)
}
