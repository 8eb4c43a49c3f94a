/*
 * Holds the UbCouponsDataMapper that LoyaltyCardDataMapper reads to map UB coupons.
 */
package app.providers.secondary

class UbLoyaltyDataMapper(
    val ubCouponsDataMapper: UbCouponsDataMapper,
) {
}
