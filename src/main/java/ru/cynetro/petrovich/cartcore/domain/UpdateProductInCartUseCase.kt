/*
 * Carries out a cart product update as a removal: the repository drops the item identified by the
 * params' product guid and price.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import cart3.RemoveFromCartParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UpdateProductInCartUseCase(val repository: CartRepository) :
    UseCaseUnary<RemoveFromCartParams, Unit>() {
    override suspend fun execute(params: RemoveFromCartParams) {
        repository.removeItem(params.productGuid, params.price)
    }
}
