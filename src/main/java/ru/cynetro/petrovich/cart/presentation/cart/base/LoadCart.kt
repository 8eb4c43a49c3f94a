/*
 * Loads the cart screen model by delegating to the view model.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

internal class LoadCart(private val model: BaseCartViewModel) {
    suspend operator fun invoke() = model.loadCartScreenModel()
}
