/*
 * Describes moving the cart to another city as an analytics event. The target city code is
 * reported under the city key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileCartRelocateEvent(private val cityCode: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "cart_change_city"

    /**
     * The city code string is passed as given and is not checked or normalised.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("city" to cityCode)
}
