package ru.cynetro.petrovich.analytics.tracker.events.estimate.detail

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The estimate's link was shared from its screen. */
class ShareEstimateEvent : CartEvent() {
    override val eventName: String
        get() = "estimate_share"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
