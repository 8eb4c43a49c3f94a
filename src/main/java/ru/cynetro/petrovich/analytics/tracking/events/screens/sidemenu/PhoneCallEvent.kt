package ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The call center's number was dialled from the side menu. */
class PhoneCallEvent : CartEvent() {
    override val eventName: String
        get() = "side_menu_phone_call"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
