package ru.cynetro.petrovich.cart.presentation.cart.base

import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase

private class RemoveAbsentProducts(private val onlySelected: Boolean, private val model: BaseCartViewModel) {

    suspend operator fun invoke() {
        // With onlySelected, only products marked isSelected are removed; otherwise every product
        // on screen. An empty list is still sent.
        val productGuids = if (onlySelected) ArrayList(model.screenModel.products.filter {
            it.isSelected
        }.map { it.productGuid }) else ArrayList(model.screenModel.products.map { it.productGuid })

        val params = RemoveProductsFromCartUseCase.RemoveProductsParams(productGuids)
        model.removeProductsFromCartUseCase.execute(params)
    }
}
