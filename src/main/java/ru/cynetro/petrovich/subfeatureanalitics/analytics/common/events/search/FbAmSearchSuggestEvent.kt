/*
 * Describes picking a search suggestion: the fixed name "search_suggest" with the search term, the
 * suggestion type and the suggestion field. The type is reduced to a string before it goes into
 * the params.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.search.FbAmSuggestionType

class FbAmSearchSuggestEvent(
    private val searchTerm: String,
    private val suggestionType: FbAmSuggestionType,
    private val suggestionField: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_suggest"

    /**
     * suggestion_type sends suggestionType.paramName, not the object itself, so the value reported
     * depends on that property. The order is term, then type, then field.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "search_term" to searchTerm,
            "suggestion_type" to suggestionType.paramName,
            "suggestion_field" to suggestionField
        )
}
