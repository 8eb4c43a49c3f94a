/*
 * Describes the estimate_delete_job analytics event, naming the estimate and the job the event
 * refers to.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmEstimateDeleteJobEvent(
    private val estimateId: Long,
    private val jobName: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "estimate_delete_job"
    /**
     * The spread array produces a list in a fixed order, with estimate_id first and job_name
     * second.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(*
            arrayOf<Pair<String, Any>>(Pair("estimate_id", estimateId), Pair("job_name", jobName))
        )
}
