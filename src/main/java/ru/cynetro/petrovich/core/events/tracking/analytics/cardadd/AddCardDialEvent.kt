package ru.cynetro.petrovich.core.events.tracking.analytics.cardadd

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The card's support number was dialled while adding a card. */
class AddCardDialEvent : CartEvent() {
    override val eventName: String
        get() = "card_add_dial"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
