/*
 * Defines the "filter_apply" event carrying the filter choices and the category id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCatalogFilterApplyEvent(
    private val choice: Array<String>,
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "filter_apply"

    /**
     * Choices are joined with ", ", so ["a", "b"] becomes "a, b", and an empty array becomes an
     * empty string.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("choice" to choice.joinToString(), "item_category" to categoryId)
}
