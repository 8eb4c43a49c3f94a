/*
 * Defines the kinds of row the coupons list can show, one subtype per kind, each holding just the
 * data its binding reads; the adapter gives each subtype its own view type.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.data.model.UbCoupon

sealed class CouponsDataListItem {
    object LoadingItem : CouponsDataListItem()

    class BonusBalanceItem(val bonusBalance: Int) : CouponsDataListItem()

    class HeaderItem(
        @StringRes val titleResId: Int,
        val showAction: Boolean,
        @DimenRes val topMargin: Int
    ) : CouponsDataListItem()

    class ActiveCouponItem(val activeCoupon: UbActiveCoupon) : CouponsDataListItem()
    class AvailableCouponItem(val availableCoupon: UbCoupon) : CouponsDataListItem()
    /**
     * showRemaining gates the left-to-accumulate text, which also needs a non-null
     * amountToAccumulate to appear.
     */
    class UnavailableCouponItem(
        val unavailableCoupon: UbCoupon,
        val amountToAccumulate: Int?,
        val showRemaining: Boolean
    ) : CouponsDataListItem()
}
