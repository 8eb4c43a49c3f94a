/*
 * Converts the set of selected product guids to a list and passes it to the cart repository's
 * addItems.
 */
package ru.cynetro.petrovich.cart.domain

import app.di.factory2.CartRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class ChangeProductsSelectionUseCase(
    private val cartRepository: CartRepository
) : UseCaseUnary<ChangeProductsSelectionUseCase.Params, Unit>() {

    data class Params(
        val selectedGuids: Set<String>
    )

    /**
     * Because the input is a set, no guid reaches the repository twice.
     */
    override suspend fun execute(params: Params) =
        cartRepository.addItems(params.selectedGuids.toList())
}
