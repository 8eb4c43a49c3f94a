/*
 * Defines the "catalog_sort" analytics event; its only parameter is the category id under
 * "item_category", rebuilt on each read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCatalogOpenSortEvent(
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "catalog_sort"

    override val params: List<Pair<String, Any>>
        get() = listOf("item_category" to categoryId)
}
