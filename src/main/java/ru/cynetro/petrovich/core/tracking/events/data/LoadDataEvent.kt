package ru.cynetro.petrovich.core.tracking.events.data

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The main screen fell back to its default data. */
class LoadDataEvent : CartEvent() {
    override val eventName: String
        get() = "main_default_data"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
