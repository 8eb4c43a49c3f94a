package ru.cynetro.petrovich.core.events.tracking.analytics.cardedit

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The card's support number was dialled while editing the card. */
class CardEditDialEvent : CartEvent() {
    override val eventName: String
        get() = "card_edit_dial"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
