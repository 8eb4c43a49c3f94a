/*
 * Builds the "cart_analogue" analytics event, which has no parameters and needs no constructor
 * data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCartAnalogueClickEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "cart_analogue"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
