/*
 * Describes a search suggestion event named "search_suggestion" that carries one free-text value.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchSuggestionEvent(private val text: String) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_suggestion"

    /**
     * The single key is "text", and the value is passed unchanged.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("text" to text)
}
