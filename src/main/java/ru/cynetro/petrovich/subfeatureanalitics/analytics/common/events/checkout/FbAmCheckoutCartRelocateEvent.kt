/*
 * Defines the "order_change_city" analytics event; the city code string passed in is sent
 * unchanged under the "city" key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutCartRelocateEvent(
    private val cityCode: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "order_change_city"

    override val params: List<Pair<String, Any>>
        get() = listOf("city" to cityCode)
}
