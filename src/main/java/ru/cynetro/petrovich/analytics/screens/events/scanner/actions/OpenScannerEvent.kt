package ru.cynetro.petrovich.analytics.screens.events.scanner.actions

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The barcode scanner was opened from the cart's menu. */
class OpenScannerEvent : CartEvent() {
    override val eventName: String
        get() = "open_scanner"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
