/*
 * Describes a city being chosen in the profile as an analytics event. It reports the city code
 * under the city key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileCityChoiceEvent(private val cityCode: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "city_choice"

    /**
     * This uses the same city key as cart_change_city, so reports can only tell the two apart by
     * event name.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("city" to cityCode)
}
