/*
 * Describes a tap on the sort control; it carries only its fixed name and no data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchSortClickEvent : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "search_sort"

    /**
     * Empty, so only the name identifies the action.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
