package ru.cynetro.petrovich.cart.presentation.cart.base

import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase

internal class RemoveAbsentProducts(private val onlySelected: Boolean, private val model: BaseCartViewModel) {

    suspend operator fun invoke() {
        // With onlySelected, only absent products marked isSelected are removed; otherwise every absent
        // product on screen. An empty list is still sent.
        val productGuids = if (onlySelected) ArrayList(model.screenModel.absentProducts.filter {
            it.isSelected
        }.map { it.productGuid }) else ArrayList(model.screenModel.absentProducts.map { it.productGuid })

        val params = RemoveProductsFromCartUseCase.Params(productGuids)
        model.removeProductsFromCartUseCase.execute(params)
    }
}
