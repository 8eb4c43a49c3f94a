/*
 * Holds the active and regular UB coupon mappers that LoyaltyCardDataMapper reaches through it.
 */
package app.providers.secondary

class UbCouponsDataMapper(
    val ubActiveCouponMapper: UbActiveCouponMapper,
    val ubCouponMapper: UbCouponMapper,
) {
}
