/*
 * Describes the shown search results: counts of products and categories, the search term and an
 * optional redirect. Being a data class, two instances with equal constructor values compare
 * equal.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmSearchResultShowEvent(
    private val productsCount: Int,
    private val categoriesCount: Int,
    private val searchTerm: String,
    private val redirect: String // не null
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search"

    /**
     * Three params are always present, and redirect is appended last only when it is non-empty.
     * For example, redirect "" gives three pairs, while "x" gives four.
     */
    override val params: List<Pair<String, Any>>
        get() = mutableListOf<Pair<String, Any>>(
            "qty_item" to productsCount,
            "qty_category" to categoriesCount,
            "search_term" to searchTerm
        ).apply { if (redirect.isNotEmpty()) add("redirect" to redirect) }
}
