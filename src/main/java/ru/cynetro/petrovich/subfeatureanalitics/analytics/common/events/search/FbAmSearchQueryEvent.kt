/*
 * Describes a submitted search query: the fixed name "search_query" with the raw query text as its
 * only parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchQueryEvent(private val query: String) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_query"
    /**
     * The query is passed as given, with no trimming or empty check.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("search_term" to query)
}
