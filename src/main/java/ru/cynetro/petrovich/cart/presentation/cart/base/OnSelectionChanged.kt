/*
 * Cancels the card and points jobs, then sends the current selectedProducts and marks the cart
 * dirty.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase

internal suspend fun BaseCartViewModel.onSelectionChanged(
    cartUpdatedNumber: Long
) {
    cardJob?.cancel()
    pointsJob?.cancel()

    cardJob = launchLoadData(sendPinRequests, true) {
        val params = ChangeProductsSelectionUseCase.Params(
            selectedProducts
        )
        changeProductsSelectionUseCase.execute(params)
        cartDirty = true

        // The cart is notified only when cartUpdatedNumber still equals timerStartFlow.value, e.g.
        // 3 and 3; any other pair ends after the update.
        if (cartUpdatedNumber != timerStartFlow.value) {
            return@launchLoadData
        }
        notifyCartChanged()
    }
}
