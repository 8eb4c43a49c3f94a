/*
 * Four constants naming loyalty card display states; they carry no data or behaviour.
 */
package ru.cynetro.petrovich.cart.data.models.cart.loyalty

enum class CartCardLoyaltyState {
    INIT, ADD_BUTTON, INPUT_CARD, CARD
}
