/*
 * Defines the "catalog_unit" analytics event, sending the chosen unit string under "unit" and the
 * category id under "item_category".
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCatalogChangeUnitEvent(
    private val unit: String,
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "catalog_unit"

    override val params: List<Pair<String, Any>>
        get() = listOf("unit" to unit, "item_category" to categoryId)
}
