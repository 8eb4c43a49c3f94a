/*
 * Clears the cart in the repository, then resets local state: the stored cart becomes null and the
 * count posted is zero.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.cart.CartStorage
import app.di.factory2.CartRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class ClearCartUseCase(
    private val cartRepository: CartRepository,
    private val smallCartStorage: CartStorage,
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        // If this call throws, the local cart and count stay unchanged.
        cartRepository.clearCart()
        smallCartStorage.cart = null
        smallCartStorage.cartCountData.postValue(0)
    }
}
