/*
 * Names three coupon states; a when expression over it must cover each.
 */
package ru.cynetro.petrovich.loyalty.data.model

enum class CouponType {
    ACTIVE, AVAILABLE, UNAVAILABLE
}
