package ru.cynetro.petrovich.core.analytics.events

import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen
import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** An old screen was shown: which one, and the screen the user came from. */
class ScreenEvent(private val screen: AnalyticsScreen, private val source: AnalyticsScreen?) : CartEvent() {
    override val eventName: String
        get() = "screen_view"
    override val params: List<Pair<String, Any?>>
        get() = listOf("screen_name" to screen.name.lowercase(), "source" to source?.name?.lowercase())
}
