/*
 * Hands a coupon purchase from the coupons view model to sendPinCodeToBuyCouponUseCase, wrapping
 * id, selected count and name in BuyCouponParams.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons

import app.loyalty.cart.BuyCouponData
import app.usecases2.CouponBuyer
import app.coupons.presentation.CouponsViewModel

internal suspend fun CouponsViewModel.buyCoupon(
    couponId: String,
    selectedCouponCount: Int,
    couponName: String?
) = sendPinCodeToBuyCouponUseCase.buyCoupon(
        CouponBuyer.BuyCouponParams(BuyCouponData(couponId, selectedCouponCount, couponName.toString())),
    )
