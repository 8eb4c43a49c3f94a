/*
 * Passes the chosen action's key and the destination code to the repository's addCoupon call.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CartRelocateUseCase(private val repository: CartRepository) :
    UseCaseUnary<CartRelocateUseCase.Params, Unit>() {
    /**
     * Only the lowercase pathKey string reaches the repository, never the enum constant's name.
     */
    enum class CartAction(val pathKey: String) {
        REWRITE("rewrite"),
        MERGE("merge")
    }

    data class Params(val cartAction: CartAction, val destinationCode: String)

    override suspend fun execute(params: Params) {
        repository.addCoupon(params.cartAction.pathKey, params.destinationCode)
    }
}
