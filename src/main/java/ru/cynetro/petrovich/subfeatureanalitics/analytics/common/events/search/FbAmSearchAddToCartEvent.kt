/*
 * Describes the add-to-cart event fired from search results: the fixed name "search_add" plus the
 * product code and product name given at construction.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchAddToCartEvent(private val productCode: Long, private val productName: String) :
    BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "search_add"
    /**
     * A fresh list is built on each read, with item_id first and then item_name.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName
        )
}
