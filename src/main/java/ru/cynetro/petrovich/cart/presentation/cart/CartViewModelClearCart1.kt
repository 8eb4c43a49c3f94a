/*
 * Runs the clear-cart use case with NoParams and suspends until it finishes.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import validation3.NoParams

internal suspend fun CartViewModel.clearCart() {
    clearCartUseCase.execute(NoParams)
}
