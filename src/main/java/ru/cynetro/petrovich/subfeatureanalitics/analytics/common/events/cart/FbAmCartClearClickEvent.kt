/*
 * Builds the "cart_clear" analytics event, which has no parameters and needs no constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCartClearClickEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "cart_clear"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
