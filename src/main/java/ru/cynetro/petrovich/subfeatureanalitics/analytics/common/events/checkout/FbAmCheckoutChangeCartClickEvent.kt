/*
 * Defines the "order_change_cart" analytics event, which holds no state and always reports an
 * empty parameter list.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutChangeCartClickEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "order_change_cart"

    override val params: List<Pair<String, Any>>
        get() = listOf()
}
