/*
 * Parcelable aggregate of loyalty, card, UB and club data; its companion checks classify a value
 * by loyalty.type, and UB values also by balance.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyCardData(
        val loyalty: LoyaltyDetail,
        val card: LoyaltyCardDetail?,
        val ub: UbLoyaltyData?,
        val club: ClubLoyaltyData?
) : Parcelable {

    companion object LoyaltyCardChecks {
        fun isNeedChoose(data: LoyaltyCardData) = data.loyalty.type == LoyaltyType.NEED_CHOOSE

        fun isClub(data: LoyaltyCardData) = data.loyalty.type == LoyaltyType.CLUB

        /**
         * For UB, a non-null balance means with card, so this check and isUbWithoutCard split UB
         * values exactly in two.
         */
        fun isUbWithCard(data: LoyaltyCardData) = data.loyalty.type == LoyaltyType.UB && data.loyalty.balance != null

        fun isUbWithoutCard(data: LoyaltyCardData) = data.loyalty.type == LoyaltyType.UB && data.loyalty.balance == null
    }
}
