package ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A side menu entry was picked: the title of the screen it opens. */
class ScreenTitleEvent(private val title: String?) : CartEvent() {
    override val eventName: String
        get() = "side_menu_item"
    override val params: List<Pair<String, Any?>>
        get() = listOf("title" to title)
}
