/*
 * Describes the estimate_create analytics event, sending the screenName of the given
 * FbAmAnalyticScreenName and the estimate's id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class FbAmEstimateCreateEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val estimateId: Long
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "estimate_create"
    /**
     * Spreading the typed array gives the same list as listing the pairs directly, in a fixed
     * order: screen_name first, then estimate_id.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(*
            arrayOf<Pair<String, Any>>(Pair("screen_name", screenName.screenName), Pair("estimate_id", estimateId))
        )
}
