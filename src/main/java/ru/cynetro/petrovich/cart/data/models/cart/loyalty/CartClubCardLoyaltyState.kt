/*
 * Five constants naming club card points states; they carry no data or behaviour.
 */
package ru.cynetro.petrovich.cart.data.models.cart.loyalty

enum class CartClubCardLoyaltyState {
    POINTS_USE_UNAVAILABLE, NEED_PIN_CODE_STATE, ACCRUE_POINTS_STATE, SPEND_POINTS_STATE, ACCRUE_AND_SPEND_POINTS_STATE
}
