/*
 * Loads the cart from the repository and stores it through StoreCartUseCase before returning the
 * same object to the caller.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.cart.totals.SmallCart
import app.di.factory2.CartRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetCartUseCase(
    private val cartRepository: CartRepository,
    private val storeCartUseCase: StoreCartUseCase
) :
    UseCaseUnary<validation3.NoParams, SmallCart>() {

    override suspend fun execute(params: validation3.NoParams): SmallCart {
        // The also block returns the loaded cart unchanged; if storing throws, the exception
        // propagates and no cart is returned.
        return cartRepository.loadCart(null).also {
            storeCartUseCase.execute(StoreCartUseCase.Params(it))
        }
    }
}
