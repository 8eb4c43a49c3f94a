/*
 * Fetches analogue products for a product code from the compare remote source, hands them to the
 * widget-products update use case, then returns them; fetchProducts runs the same path.
 */
package ru.cynetro.petrovich.domain.catalog

import app.catalog.domain.ProductsRepository as GetProductsAnalogueUseCase
import api2.CompareRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProductsAnalogueUseCaseImpl(
        private val productRepository: CompareRemoteSource,
        private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : UseCaseUnary<GetProductsAnalogueUseCase.ProductParams, List<Product>>(), GetProductsAnalogueUseCase {

    override suspend fun execute(params: GetProductsAnalogueUseCase.ProductParams): List<Product> {
        // The list comes from getProductsAnalogue for the given product id, and the same list is both
        // passed on for update and returned.
        val products = productRepository.getProductsAnalogue(params.productCode)
        // The update is awaited before the return, so an exception thrown here reaches the caller
        // and the fetched products are not returned.
        updateProductsByWidgetsProductsUseCase.execute(
                UpdateProductsByWidgetsProductsUseCase.Params(products)
        )
        return products
    }

    /**
     * fetchProducts meets the GetProductsAnalogueUseCase contract by delegating to execute, so
     * both entry points fetch and update identically.
     */
    override suspend fun fetchProducts(params: GetProductsAnalogueUseCase.ProductParams) = execute(params)
}
