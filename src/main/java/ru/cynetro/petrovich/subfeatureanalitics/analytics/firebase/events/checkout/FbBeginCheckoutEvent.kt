/*
 * Builds the analytics payload sent when checkout starts. The data class holds the cart state
 * captured at that moment, and it overrides BaseFirebaseEvent's name and params members, which
 * build their values on each read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

data class FbBeginCheckoutEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val isCompanyOrder: Boolean,
    private val products: List<FbAmCartProductItem>,
    private val coupons: List<String>,
    private val personalPromoNames: List<String>,
    private val isBindLoyaltyCard: Boolean,
    private val cartDiscount: Double,
    private val cartPrice: Double,

) : BaseFirebaseEvent() {

    override val eventName: String get() {
        return "begin_checkout"
    }

    /**
     * A new Bundle is built on every access. Coupon and promo lists are flattened with
     * joinToString's default ", " separator, so ["A","B"] becomes "A, B". Each product contributes
     * its own bundle to the items array. Value is cartPrice alone, with no shipping added, and
     * currency is always RUB.
     */
    override val eventParams: Bundle get() {
        return bundleOf(
            "screen_name" to screenName.screenName,
            "currency" to "RUB",
            "value" to cartPrice,
            "items" to products.map { it.bundle }.toTypedArray(),
            "coupon" to coupons.joinToString(),
            "company_order" to isCompanyOrder,
            "personal_promo" to personalPromoNames.joinToString(),
            "loyalty_card" to isBindLoyaltyCard,
            "cart_discount" to cartDiscount,

        )
    }
}
