/*
 * Defines the analytics event sent when shop navigation is clicked, reported as "shops_navigation"
 * with no parameters.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmShopsNavigationClickEvent : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "shops_navigation"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
