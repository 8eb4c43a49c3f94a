/*
 * Reports that one product's content was viewed. It uses the same three parameters as the cart
 * events: a fixed RUB currency, a float price and the product code as text.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import android.os.Bundle
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel

class AfContentViewEvent(
    private val product: AfCartProductModel
) : BaseAppsFlyerEvent() {

    override val eventName: String get() = AppsFlyerEventName.CONTENT_VIEW.eventName

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not reach later
     * reads.
     */
    override val eventParams: Bundle get() {
        val params = Bundle()
        params.putString("af_currency", "RUB")
        params.putFloat("af_price", product.price)
        params.putString("af_content_id", product.productCode.toString())
        return params
    }
}
