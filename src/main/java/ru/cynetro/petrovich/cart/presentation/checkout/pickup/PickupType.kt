package ru.cynetro.petrovich.cart.presentation.checkout.pickup

/**
 * A source is loaded only when its type is listed in pages.
 */
enum class PickupType {
    SHOPS, PICKUP_POINTS
}
