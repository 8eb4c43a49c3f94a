package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Describes a tap on the search filter; it carries only its fixed name and no data.
 */
class FbAmSearchFilterClickEvent : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "search_filter"
    /**
     * Empty, so only the event name identifies the action.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
