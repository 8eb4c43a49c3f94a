package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class StoreCartUseCase(val cartRepository: CartRepository) :
    UseCaseUnary<StoreCartUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The cart from params is not passed on; the repository always receives null
        cartRepository.saveCart(null)
    }

    /**
     * cart defaults to null, so Params() with no argument is accepted.
     */
    data class Params(val cart: Any? = null)
}
