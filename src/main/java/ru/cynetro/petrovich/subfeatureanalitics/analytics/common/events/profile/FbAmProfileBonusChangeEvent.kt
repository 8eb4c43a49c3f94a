/*
 * Describes a change of loyalty program as an analytics event. The chosen AnalyticLoyaltyType is
 * reported through its value.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.profile.AnalyticLoyaltyType

class FbAmProfileBonusChangeEvent(private val type: AnalyticLoyaltyType) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "bonus_change"

    /**
     * Only type.value is sent, so two types that share a value can't be told apart in the report.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("loyalty_program" to type.value)
}
