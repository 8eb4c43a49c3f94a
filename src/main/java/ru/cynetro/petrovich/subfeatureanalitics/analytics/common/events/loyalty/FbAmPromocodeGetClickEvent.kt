/*
 * Describes the promocode_get analytics event, which sends the promocode name as its only
 * parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmPromocodeGetClickEvent(private val promocodeName: String): BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "promocode_get"
    /**
     * Declared as a list of String-valued pairs, which overrides the property because both List
     * and Pair are covariant.
     */
    override val params: List<Pair<String, String>>
        get() = listOf(Pair(
            "promocode_name", promocodeName
        ))
}
