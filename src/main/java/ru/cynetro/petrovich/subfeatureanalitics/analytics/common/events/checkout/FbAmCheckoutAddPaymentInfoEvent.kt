/*
 * Builds the "add_payment_info" event from a payment title, cart price and products, fixing the
 * currency to "RUB". eventParams gives a Bundle whose items are an array of product bundles;
 * appMetricaParams gives a map whose items are keyed by product code. params stays empty.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem

class FbAmCheckoutAddPaymentInfoEvent(
    private val paymentTypeTitle: String,
    private val cartPrice: Double,
    private val products: List<FbAmProductItem>
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "add_payment_info"

    override val params: List<Pair<String, Any>>
        get() = listOf()

    override val eventParams: Bundle get() {
        return bundleOf(
            "payment_type" to paymentTypeTitle,
            "value" to cartPrice,
            "currency" to "RUB",
            "items" to products.map { it.bundle }.toTypedArray()
        )
    }

    /**
     * Because of associate, a product code that appears twice keeps only its last item's params.
     */
    override val appMetricaParams: Map<String, Any?> get() {
        return mapOf(
            "payment_type" to paymentTypeTitle,
            "value" to cartPrice,
            "currency" to "RUB",
            "items" to products.associate { it.productCode.toString() to it.appMetricaParams }
        )
    }
}
