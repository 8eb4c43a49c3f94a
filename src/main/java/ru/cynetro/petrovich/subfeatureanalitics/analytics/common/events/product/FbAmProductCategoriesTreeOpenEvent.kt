/*
 * Builds the categories-tree-open analytics event for one product: a fixed event name plus the
 * item id, item name and category id, all taken unchanged from the constructor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmProductCategoriesTreeOpenEvent(
    private val productCode: Long,
    private val productName: String,
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "categories_tree_open"

    /**
     * The getter builds a new list on every read.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "item_category" to categoryId
        )
}
