/*
 * Supplies the coupon SMS code length, with the same fallback as the auth variant.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import validation3.NoParams

internal suspend fun VerificationViewModel.getBuyCouponSmsCodeLength(): Int {
    val length = getBuyCouponSmsCodeLengthUseCase(NoParams)
    // Any value below 1 falls back to 4.
    return if (length > 0) length else 4
}
