/*
 * Builds the "cart_add_loyalty" analytics event, which has no parameters and needs no constructor
 * data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCartCartAddLoyalty : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "cart_add_loyalty"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
