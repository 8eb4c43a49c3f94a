package ru.cynetro.petrovich.ui.checkout

/** The checkout's steps, in their order. */
enum class CheckoutState {
    DELIVERY_VARIANTS,
    EXTRA_SERVICES,
    PAYMENT_METHOD,
    MAKE_ORDER
}
