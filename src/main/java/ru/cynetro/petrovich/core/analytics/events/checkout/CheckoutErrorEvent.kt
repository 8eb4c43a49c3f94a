package ru.cynetro.petrovich.core.analytics.events.checkout

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A checkout step refused to go on: the buyer's type, the step's screen and the choice that was missing. */
class CheckoutErrorEvent(private val userType: String?, private val screen: String?, private val action: String?) : CartEvent() {
    override val eventName: String
        get() = "checkout_error"
    override val params: List<Pair<String, Any?>>
        get() = listOf("user_type" to userType, "screen_name" to screen, "action" to action)
}
