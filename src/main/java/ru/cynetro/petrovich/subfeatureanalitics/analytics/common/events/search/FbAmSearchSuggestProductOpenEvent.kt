/*
 * Describes opening a product suggested during search: the fixed name "search_suggest_products"
 * with the product name and the search term.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchSuggestProductOpenEvent(private val productName: String, private val searchTerm: String) :
    BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_suggest_products"

    /**
     * Only the product name is sent, with no code, followed by search_term.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("product_name" to productName, "search_term" to searchTerm)
}
