/*
 * Reports an opening of the profile's loyalty card as the event "profile_loyalty_opened", with an
 * empty parameter list.
 */
package ru.cynetro.petrovich.core.analytics.events.profile.loyalty

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The profile's loyalty card was opened. */
class LoyaltyOpenedEvent : CartEvent() {
    override val eventName: String
        get() = "profile_loyalty_opened"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
