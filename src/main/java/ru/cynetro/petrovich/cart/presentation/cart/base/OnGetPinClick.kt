/*
 * Requests a PIN, starts the timer with null, then switches the club state to PIN input.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import ui.pinstate.PinState
import validation3.NoParams

suspend fun BaseCartViewModel.onGetPinClick() {
    sendPincodeUseCase.execute(NoParams)
    startTimer(null)
    loyaltyClubState = PinState.InputPin
}
