/*
 * Describes a swipe in a profile promo block as an analytics event. The block is identified by its
 * AnalyticsBlockName's paramName.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Because this is a data class, equality and hashCode depend only on blockName, so two swipes on
 * the same block compare equal.
 */
data class FbAmProfilePromoSwipeEvent(private val blockName: AnalyticsBlockName) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "profile_swipe"

    /**
     * Only paramName is sent, not the enum-like object itself.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("block_name" to blockName.paramName)
}
