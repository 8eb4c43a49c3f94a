/*
 * Builds the "add_shipping_info" event from cart price, shipping type, cart products and shipping
 * price. eventParams (a Bundle with an array of product bundles) and appMetricaParams (a map with
 * items keyed by product code) both send the same total, "RUB" as currency, and the shipping
 * type's analyticParam as "shipping_tier"; params stays empty.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutShippingAnalyticType

class FbAmCheckoutAddShippingInfoEvent(
    cartPrice: Double,
    private val shippingType: CheckoutShippingAnalyticType,
    private val products: List<FbAmCartProductItem>,
    shippingPrice: Double
) : BaseFireBaseAndAppMetricaEvent() {

    /**
     * Summed once at construction, so a cart of 1000.0 plus shipping of 350.0 gives a value of
     * 1350.0 in both outputs.
     */
    private val totalPrice = cartPrice + shippingPrice

    override val eventName: String
        get() = "add_shipping_info"

    override val params: List<Pair<String, Any>>
        get() = listOf()

    override val eventParams: Bundle get() {
        return bundleOf(
            "value" to totalPrice,
            "currency" to "RUB",
            "items" to products.map { it.bundle }.toTypedArray(),
            "shipping_tier" to shippingType.analyticParam
        )
    }

    override val appMetricaParams: Map<String, Any?> get() {
        return mapOf(
            "value" to totalPrice,
            "currency" to "RUB",
            "items" to products.associate {
                it.productCode.toString() to it.appMetricaParams
            },
            "shipping_tier" to shippingType.analyticParam
        )
    }
}
