/*
 * Describes the main_promo_swipe analytics event, which carries one block_name parameter taken
 * from the paramName of the AnalyticsBlockName it is built with.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.dashboard

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Because this is a data class, two events built with the same blockName compare as equal.
 */
data class FbAmDashboardPromoSwipeEvent(
    private val blockName: AnalyticsBlockName
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "main_promo_swipe"
    override val params: List<Pair<String, Any>>
        get() = listOf("block_name" to blockName.paramName)
}
