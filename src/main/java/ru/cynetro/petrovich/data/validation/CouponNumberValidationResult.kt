/*
 * Outcomes of the coupon number check; each error carries its message string resource, OK carries
 * null.
 */
package ru.cynetro.petrovich.data.validation

import ru.cynetro.petrovich.R

enum class CouponNumberValidationResult(val messageResId: Int?) {
    OK(null),
    EMPTY_COUPON_NUMBER(R.string.checkout_delivery_coupon_empty_error),
    SHORT_COUPON_NUMBER(R.string.checkout_delivery_coupon_short_error)
}
