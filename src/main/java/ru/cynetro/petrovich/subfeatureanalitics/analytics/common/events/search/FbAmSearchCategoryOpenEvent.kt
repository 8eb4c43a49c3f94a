/*
 * Describes opening a category from search: the fixed name "search_category" plus the category id
 * and name given at construction.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchCategoryOpenEvent(private val categoryId: Long, private val categoryName: String) :
    BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "search_category"

    /**
     * The keys are plain "id" and "name", not item-style keys, and a new list is built on every
     * read.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "id" to categoryId,
            "name" to categoryName
        )
}
