/*
 * Converts an ApiClubLoyaltyData into the ClubLoyaltyData model in one pass, building each nested
 * value inline from the API fields. The three boolean flags pass through unchanged.
 */
package app.providers.secondary

import loyalty.api.model.ApiClubLoyaltyData
import app.numeric.doubleOrZero
import app.numeric.listOrEmpty
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.loyalty.data.model.ClubBonuses
import ru.cynetro.petrovich.loyalty.data.model.ClubChildCard
import ru.cynetro.petrovich.loyalty.data.model.ClubCouponsData
import ru.cynetro.petrovich.loyalty.data.model.ClubGetPointByPurchase
import ru.cynetro.petrovich.loyalty.data.model.ClubLoyaltyData

class ClubLoyaltyDataMapper(
    val clubGetPointByPurchaseMapper: ClubGetPointByPurchaseMapper,
    val clubBonusesMapper: ClubBonusesMapper,
    val clubChildCardMapper: ClubChildCardMapper,
    val clubCouponsDataMapper: ClubCouponsDataMapper,
) {

    /**
     * getPointByPurchase is created even when the API part is null, because the safe call hands
     * null to stringOrEmpty for both website and base.
     */
    fun map(apiModel: ApiClubLoyaltyData) = ClubLoyaltyData(
        getPointByPurchase = ClubGetPointByPurchase(
            website = apiModel.getPointByPurchase?.website.stringOrEmpty(),
            base = apiModel.getPointByPurchase?.base.stringOrEmpty()
        ),
        isSingle = apiModel.isSingle,
        isMlm = apiModel.isMlm,
        isProof = apiModel.isProof,
        bonus = apiModel.bonus?.let {
            // bonus stays null when the API sends none; a present bonus gets its points and money
            // through doubleOrZero.
            ClubBonuses(
                lastUpdated = it.lastUpdated.stringOrEmpty(),
                points = it.points.doubleOrZero(),
                money = it.money.doubleOrZero()
            )
        },
        childCards = apiModel.childCards?.map {
            // Null entries in childCards are not dropped: it?. hands null to each field, so a list
            // [card, null] still yields two ClubChildCard values. A missing list goes through
            // listOrEmpty.
            ClubChildCard(
                number = it?.number.stringOrEmpty(),
                name = it?.name.stringOrEmpty(),
                type = it?.type.stringOrEmpty()
            )
        }.listOrEmpty(),
        coupon = apiModel.coupon?.let {
            // coupon copies its eight fields unchanged and stays null when absent.
            ClubCouponsData(
                isCouponAny = it.isCouponAny,
                isCouponBoth = it.isCouponBoth,
                isCouponCard = it.isCouponCard,
                isCouponLegal = it.isCouponLegal,
                step = it.step,
                balance = it.balance,
                amount = it.amount,
                leftTo = it.leftTo
            )
        }
    )

}
