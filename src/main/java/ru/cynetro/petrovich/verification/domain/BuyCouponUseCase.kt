/*
 * Forwards a coupon purchase, with its count and pin code, to the session repository and returns
 * nothing.
 */
package ru.cynetro.petrovich.verification.domain

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session.SessionRepository

class BuyCouponUseCase(
    private val verificationRepository: SessionRepository,
) : UseCaseUnary<BuyCouponUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The three values are passed positionally as id, count and pin code.
        verificationRepository.registerDevice(
            params.couponId,
            params.selectedCouponCount,
            params.pinCode,
        )
    }

    data class Params(
        val couponId: String,
        val selectedCouponCount: Int,
        val pinCode: String,
    )
}
