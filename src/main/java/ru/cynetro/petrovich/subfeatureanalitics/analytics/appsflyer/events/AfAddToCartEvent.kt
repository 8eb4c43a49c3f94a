/*
 * Describes the add-to-cart analytics event for a single cart product, sent through the AppsFlyer
 * base event.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel

class AfAddToCartEvent(
    private val cartProduct: AfCartProductModel
) : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.ADD_TO_CART.eventName

    /**
     * Builds a fresh Bundle on each read, with the price as a float, the product code converted to
     * text and a fixed RUB currency.
     */
    override val eventParams: Bundle get() {
        val params = Bundle()
        val price = cartProduct.price
        params.putFloat("af_price", price)
        params.putString("af_content_id", cartProduct.productCode.toString())
        params.putString("af_currency", "RUB")
        return params
    }
}
