package ru.cynetro.petrovich.core.analytics.events.profile.loyalty

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The profile's loyalty card was opened as a barcode to keep. */
class LoyaltyCardSavedEvent : CartEvent() {
    override val eventName: String
        get() = "profile_loyalty_card_saved"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
