package ru.cynetro.petrovich.analytics.tracking.events.screens.debug

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The debug panel's test event, sent once per installation to check that analytics arrive. */
class DebugTestEvent : CartEvent() {
    override val eventName: String
        get() = "debug_test_event"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
