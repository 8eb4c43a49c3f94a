/*
 * Defines the analytics event sent when a shop call is clicked, reported as "shops_call" with no
 * extra parameters.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmShopsCallClickEvent : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "shops_call"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
