/*
 * A cart event with a fixed name and no parameters, for the analytics services.
 */
package ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The side menu was opened. */
class ScreenOpenedEvent : CartEvent() {
    override val eventName: String
        get() = "side_menu_opened"
    /**
     * Empty, so the event carries only its name.
     */
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
