/*
 * Saves a cart through the repository; the cart arrives untyped and is cast before saving.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.cart.totals.SmallCart
import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class StoreCartUseCase(val cartRepository: CartRepository) :
    UseCaseUnary<StoreCartUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The cast needs a non-null SmallCart, and any other value makes it throw before anything
        // is saved.
        cartRepository.saveCart(params.cart as SmallCart)
    }

    data class Params(val cart: Any? = null)
}
