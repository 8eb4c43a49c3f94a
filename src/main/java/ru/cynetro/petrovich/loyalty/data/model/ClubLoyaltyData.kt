/*
 * Parcelable bundle of club loyalty details: bonus and coupon may be null, while childCards is
 * non-null but may be empty.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubLoyaltyData(
        val getPointByPurchase: ClubGetPointByPurchase,
        val isSingle: Boolean,
        val isMlm: Boolean,
        val isProof: Boolean,
        val bonus: ClubBonuses?,
        val childCards: List<ClubChildCard>,
        val coupon: ClubCouponsData?
) : Parcelable
