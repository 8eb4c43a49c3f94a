package ru.cynetro.petrovich.domain.catalog

import analogues.GetProductsAnalogueUseCase
import api2.CompareRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProductsAnalogueUseCaseImpl(
        private val productRepository: CompareRemoteSource,
        private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : UseCaseUnary<GetProductsAnalogueUseCase.Params, List<Product>>(), GetProductsAnalogueUseCase {

    override suspend fun execute(params: GetProductsAnalogueUseCase.Params): List<Product> {
        // The list comes from addToCompare for the given product id, and the same list is both
        // passed on for update and returned.
        val products = productRepository.addToCompare(params.productId)
        // Runs before the return, so if this call fails the caller gets no list.
        updateProductsByWidgetsProductsUseCase.execute(
                UpdateProductsByWidgetsProductsUseCase.UpdateProductsParams(products)
        )
        return products
    }
}
