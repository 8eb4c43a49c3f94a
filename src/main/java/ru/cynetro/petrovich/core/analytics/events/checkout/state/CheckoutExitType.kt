package ru.cynetro.petrovich.core.analytics.events.checkout.state

/** How the checkout was left: closed, or with an order made. */
enum class CheckoutExitType(val value: String) {
    CLOSE("close"),
    ORDER("order")
}
