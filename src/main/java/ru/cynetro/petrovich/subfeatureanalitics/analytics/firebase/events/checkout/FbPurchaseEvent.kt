/*
 * Builds the analytics payload for a placed order. It carries the same cart fields and keys as the
 * begin-checkout event, plus the transaction id, the shipping tier and price, and an optional
 * lifting charge, all assembled into a fresh Bundle on each read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import app.numeric.doubleOrZero
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutShippingAnalyticType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

/**
 * liftingPrice is the only nullable field, and it is used only inside the total value.
 */
data class FbPurchaseEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val transactionId: String,
    private val isCompanyOrder: Boolean,
    private val products: List<FbAmCartProductItem>,
    private val coupons: List<String>,
    private val personalPromoNames: List<String>,
    private val isBindLoyaltyCard: Boolean,
    private val cartDiscount: Double,
    private val cartPrice: Double,
    private val shippingPrice: Double,
    private val shippingType: CheckoutShippingAnalyticType,
    private val liftingPrice: Double?,
) : BaseFirebaseEvent() {
    override val eventName: String get() {
        return "purchase"
    }

    /**
     * Value is the full order total, unlike begin_checkout: cartPrice + shippingPrice +
     * liftingPrice, with the nullable lifting price passed through doubleOrZero. For example,
     * cartPrice 1000, shippingPrice 300 and liftingPrice 200 give 1500.0. The shipping price is
     * also reported on its own under "shipping", and the tier comes from the shipping type's
     * analyticParam.
     */
    override val eventParams: Bundle get() {
        return bundleOf(
            "screen_name" to screenName.screenName,
            "currency" to "RUB",
            "value" to cartPrice + shippingPrice + liftingPrice.doubleOrZero(),
            "items" to products.map { it.bundle }.toTypedArray(),
            "coupon" to coupons.joinToString(),
            "company_order" to isCompanyOrder,
            "personal_promo" to personalPromoNames.joinToString(),
            "loyalty_card" to isBindLoyaltyCard,
            "cart_discount" to cartDiscount,

            "transaction_id" to transactionId,
            "shipping_tier" to shippingType.analyticParam,
            "shipping" to shippingPrice
        )
    }
}
