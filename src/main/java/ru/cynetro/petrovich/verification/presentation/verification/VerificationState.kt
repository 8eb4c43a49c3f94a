/*
 * Lists two verification states as plain constants with no attached data.
 */
package ru.cynetro.petrovich.verification.presentation.verification

enum class VerificationState {
    PHONE,
    LOYALTY_BUY_COUPON
}
