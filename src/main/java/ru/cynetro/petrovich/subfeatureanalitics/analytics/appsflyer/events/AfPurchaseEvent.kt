/*
 * Reports a completed purchase. One event holds every checkout item, the order total including
 * delivery and, when known, the order id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import app.numeric.floatOrZero
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCheckoutProductModel

data class AfPurchaseEvent(
    private val orderId: String?,
    private val cartItemList: List<AfCheckoutProductModel>,
    private val cartPrice: Float,
    private val deliveryPrice: Float?
) : BaseAppsFlyerEvent() {

    // Missing delivery price counts as zero
    private val revenue = cartPrice + deliveryPrice.floatOrZero()

    override val eventName: String get() = AppsFlyerEventName.PURCHASE.eventName

    /**
     * Revenue is fixed at construction: a cartPrice of 1000 and a deliveryPrice of 250 give 1250,
     * and with no delivery price it stays 1000.
     */
    override val eventParams: Bundle get() {
        val params = Bundle()

        // Three parallel arrays share one index, so position i in each describes the same item. An
        // empty item list yields zero-length arrays rather than omitting the keys.
        val offers = arrayOfNulls<String>(cartItemList.size)
        val prices = FloatArray(cartItemList.size)
        val quantities = FloatArray(cartItemList.size)

        cartItemList.indices.forEach {
            offers[it] = cartItemList[it].productCode.toString()
            prices[it] = cartItemList[it].price
            quantities[it] = cartItemList[it].quantity
        }

        params.putStringArray("af_content_id", offers)
        params.putFloatArray("af_quantity", quantities)
        params.putFloatArray("af_price", prices)
        params.putString("af_currency", "RUB")
        params.putFloat("af_revenue", revenue)
        // The order id key is left out entirely when orderId is null.
        orderId?.let { params.putString("af_order_id", it) }

        return params
    }
}
