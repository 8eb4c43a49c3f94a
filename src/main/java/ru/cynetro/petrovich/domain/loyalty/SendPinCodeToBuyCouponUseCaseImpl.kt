/*
 * Implements CouponBuyer by only requesting a PIN code for the coupon's name, without completing a
 * purchase, and then returns the coupon data from the params unchanged.
 */
package ru.cynetro.petrovich.domain.loyalty

import app.loyalty.cart.BuyCouponData
import app.usecases2.CouponBuyer
import ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase

internal class SendPinCodeToBuyCouponUseCaseImpl(
    private val sendPinCodeForCouponsUseCase: SendPinCodeForCouponsUseCase
) : CouponBuyer {

    override suspend fun buyCoupon(
        params: CouponBuyer.BuyCouponParams
    ): BuyCouponData {
        sendPinCodeForCouponsUseCase.execute(
            SendPinCodeForCouponsUseCase.Params(
                promocodeName = params.coupon.couponName
            )
        )

        return params.coupon
    }
}
