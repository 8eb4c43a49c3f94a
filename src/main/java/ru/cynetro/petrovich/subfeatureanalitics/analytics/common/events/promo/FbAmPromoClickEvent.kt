/*
 * Describes a promotion click as a select_promotion event with a flat parameter list.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmPromoClickEvent(
    private val creativeSlot: Int,
    private val promotionId: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "select_promotion"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "creative_slot" to creativeSlot.toString(),
            "promotion_id" to promotionId
        )
}
