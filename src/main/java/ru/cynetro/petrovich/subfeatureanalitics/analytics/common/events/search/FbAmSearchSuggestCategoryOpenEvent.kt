/*
 * Describes opening a category suggested during search: the fixed name "search_suggest_category"
 * with the category name and the term typed so far.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchSuggestCategoryOpenEvent(private val categoryName: String, private val searchTerm: String) :
    BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_suggest_category"

    /**
     * Only the category name is sent, with no id, followed by search_term.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("category_name" to categoryName, "search_term" to searchTerm)
}
