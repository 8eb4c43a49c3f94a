package ru.cynetro.petrovich.analytics.tracker.events.estimate.detail

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The estimate's renaming was started from its screen. */
class ChangeNameEvent : CartEvent() {
    override val eventName: String
        get() = "estimate_change_name"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
