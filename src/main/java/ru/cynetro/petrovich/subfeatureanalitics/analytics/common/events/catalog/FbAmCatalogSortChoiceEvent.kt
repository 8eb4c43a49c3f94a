/*
 * Defines the "catalog_sort_choice" analytics event, sending the chosen sort option string under
 * "choice" and the category id under "item_category".
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCatalogSortChoiceEvent(
    private val choice: String,
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "catalog_sort_choice"

    override val params: List<Pair<String, Any>>
        get() = listOf("choice" to choice, "item_category" to categoryId)
}
