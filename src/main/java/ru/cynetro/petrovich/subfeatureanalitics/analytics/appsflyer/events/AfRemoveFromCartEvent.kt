/*
 * Reports that one product was removed from the cart, using the add-to-cart event's parameters
 * under a different event name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel

class AfRemoveFromCartEvent(
    private val cartProduct: AfCartProductModel
) : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.REMOVE_FROM_CART.eventName

    /**
     * Each read builds a new Bundle holding the float price, the product code as text and the
     * fixed RUB currency.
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
