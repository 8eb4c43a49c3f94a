/*
 * Runs the coupon purchase with the phone, code length and SMS code, then logs an analytics event.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty.FbAmPromocodeSmsInputEvent
import ru.cynetro.petrovich.verification.domain.BuyCouponUseCase

internal suspend fun VerificationViewModel.buyCoupon(phone: String, codeLength: Int, smsCode: String, promoCode: String) {
    buyCouponUseCase.execute(BuyCouponUseCase.Params(phone, codeLength, smsCode))
    // Reached only if execute returns; promoCode is used only for analytics.
    analyticsManager.trackEvent(
        FbAmPromocodeSmsInputEvent(promoCode)
    )
}
