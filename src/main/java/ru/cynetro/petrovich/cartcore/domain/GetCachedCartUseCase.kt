/*
 * Returns the cart the repository already holds, and only when that is null delegates to
 * GetCartUseCase, which loads a cart and also stores it.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.cart.totals.SmallCart
import app.di.factory2.CartRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetCachedCartUseCase(
    private val cartRepository: CartRepository,
    private val getCartUseCase: GetCartUseCase
) :
    UseCaseUnary<NoParams, SmallCart?>() {

    /**
     * The return type narrows the declared SmallCart? to non-null, because the fallback always
     * yields a cart.
     */
    override suspend fun execute(params: NoParams): SmallCart {
        val cachedData = cartRepository.getCart()
        // Nothing cached yet: load the cart from the server
        return cachedData ?: getCartUseCase.execute(NoParams)
    }
}
