/*
 * Assembles LoyaltyCardData from an ApiLoyaltyCardResponse. It delegates loyalty, card and club to
 * the injected mappers and builds the UB part itself from the coupon mappers it reaches through
 * ubLoyaltyDataMapper.
 */
package app.providers.secondary

import app.numeric.listOrEmpty
import loyalty.ApiLoyaltyCardResponse
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.UbCouponsData
import ru.cynetro.petrovich.loyalty.data.model.UbLoyaltyData

class LoyaltyCardDataMapper(
    val loyaltyDetailMapper: LoyaltyDetailMapper,
    val loyaltyCardDetailMapper: LoyaltyCardDetailMapper,
    val ubLoyaltyDataMapper: UbLoyaltyDataMapper,
    val clubLoyaltyDataMapper: ClubLoyaltyDataMapper,
) {

    /**
     * loyalty is always mapped; card, ub and club become null when the response omits them.
     */
    fun map(apiModel: ApiLoyaltyCardResponse) = LoyaltyCardData(
        loyalty = loyaltyDetailMapper.map(apiModel.loyalty),
        card = apiModel.card?.let { loyaltyCardDetailMapper.map(it) },
        ub = apiModel.ub?.let { ub ->
            // The UB data mappers carry no mapping of their own, so it is done here
            val points = ub.balance
            // When coupons is null, all three lists come out empty through listOrEmpty, not null.
            val coupons = ub.coupons
            // UbCouponsData below takes its lists by position, so active, available and
            // unavailable must stay in the constructor's order.
            val ubCouponsDataMapper = ubLoyaltyDataMapper.ubCouponsDataMapper
            // Active coupons use ubActiveCouponMapper. Available and unavailable share
            // ubCouponMapper.
            UbLoyaltyData(
                points,
                UbCouponsData(
                    coupons?.active?.map { ubCouponsDataMapper.ubActiveCouponMapper.map(it) }.listOrEmpty(),
                    coupons?.available?.map { ubCouponsDataMapper.ubCouponMapper.map(it) }.listOrEmpty(),
                    coupons?.unavailable?.map { ubCouponsDataMapper.ubCouponMapper.map(it) }.listOrEmpty()
                )
            )
        },
        club = apiModel.club?.let { clubLoyaltyDataMapper.map(it) },
    )

}
