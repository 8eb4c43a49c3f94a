package ru.cynetro.petrovich.core.analytics.events.checkout.state

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The checkout was left ([exitType]) by a buyer of the given type. */
class CheckoutStateEvent(private val userType: String?, private val exitType: CheckoutExitType) : CartEvent() {
    override val eventName: String
        get() = "checkout_exit"
    override val params: List<Pair<String, Any?>>
        get() = listOf("user_type" to userType, "exit_type" to exitType.value)
}
