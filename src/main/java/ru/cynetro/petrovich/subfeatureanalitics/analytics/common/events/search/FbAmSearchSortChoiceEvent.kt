/*
 * Describes the sort option the user picked, sent under the name "search_sort_choice" together
 * with the current search term; equal values compare equal as a data class.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmSearchSortChoiceEvent(
    private val searchTerm: String,
    private val choice: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_sort_choice"

    /**
     * choice comes before search_term in the list.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("choice" to choice, "search_term" to searchTerm)
}
