/*
 * Describes the estimate_card_copy analytics event for one estimate, sending its id under the
 * estimate_id key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmEstimateCardCopyEvent(private val estimateId: Long) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "estimate_card_copy"
    /**
     * The getter builds a new list on every read, and the id stays a Long rather than text.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            Pair("estimate_id", estimateId)
        )
}
