/*
 * Reports the scanner's flashlight being switched on as the event "scanner_flashlight_on", with an
 * empty parameter list.
 */
package ru.cynetro.petrovich.core.analytics.events.scanner.flashlight

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The scanner's flashlight was switched on. */
class FlashlightOnEvent : CartEvent() {
    override val eventName: String
        get() = "scanner_flashlight_on"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
