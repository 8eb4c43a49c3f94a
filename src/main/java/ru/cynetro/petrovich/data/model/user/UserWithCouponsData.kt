/*
 * Pairs a user with their coupons and substitutes an empty coupon set when none were supplied, so
 * callers never handle a null.
 */
package ru.cynetro.petrovich.data.model.user

import ru.cynetro.petrovich.data.model.loyalty.UserCoupons

data class UserWithCouponsData(
    val user: User,
    private val _coupons: UserCoupons?
) {

    val coupons: UserCoupons
        get() {
            return _coupons ?: UserCoupons(
                _active = emptyList(),
                _available = emptyList(),
                _unavailable = emptyList()
            )
        }

    /**
     * True when at least one of the three coupon lists has an entry.
     */
    val isCouponsNotEmpty
        get() = coupons.active.isNotEmpty() || coupons.available.isNotEmpty() || coupons.unavailable.isNotEmpty()

}
