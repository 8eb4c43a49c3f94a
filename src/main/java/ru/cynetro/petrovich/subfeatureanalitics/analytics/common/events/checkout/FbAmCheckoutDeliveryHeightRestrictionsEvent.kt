/*
 * Defines the "delivery_height_restrictions" analytics event, which carries no data: it takes no
 * constructor arguments and has an empty params list.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutDeliveryHeightRestrictionsEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "delivery_height_restrictions"

    override val params: List<Pair<String, Any>>
        get() = listOf()
}
