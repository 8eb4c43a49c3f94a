/*
 * Removes the items with the given guids through the repository, then runs GetCartUseCase so that
 * a freshly loaded cart gets stored.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RemoveProductsFromCartUseCase(
    private val cartRepository: CartRepository,
    private val getCartUseCase: GetCartUseCase
) : UseCaseUnary<RemoveProductsFromCartUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        cartRepository.removeItems(params.guids)
        // The reload runs only if removal did not throw; the returned cart is discarded.
        getCartUseCase.execute(NoParams)
    }

    data class Params(
        val guids: List<String>
    )
}
