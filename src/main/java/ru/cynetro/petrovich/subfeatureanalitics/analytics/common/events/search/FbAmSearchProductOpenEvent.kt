/*
 * Describes opening a product from search results: the fixed name "search_products" with the
 * product name, product code and click position.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchProductOpenEvent(
    private val productCode: Long,
    private val productName: String,
    private val clickPosition: Int // позиция с нуля, в событие уходит с единицы
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "search_products"
    /**
     * The list is rebuilt on each read. The position is shifted here, so for example clickPosition
     * 4 is sent as click_position 5.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_name" to productName,
            "item_id" to productCode,
            "click_position" to (clickPosition + 1)
        )
}
