/*
 * Fetches the products associated with a product code in a section. It runs the widget-products
 * update over them and returns the same list.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CompareRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProductsAssocUseCase(
    private val productRepository: CompareRemoteSource,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : UseCaseUnary<GetProductsAssocUseCase.Params, List<Product>>() {

    data class Params(val productCode: Long, val sectionCode: Long)

    override suspend fun execute(params: Params): List<Product> {
        val products = productRepository.getProductsAssoc(params.productCode, params.sectionCode)
        /**
         * The update finishes before the list is returned, so an exception it throws reaches the
         * caller instead of the products. An empty list is passed through as is.
         */
        updateProductsByWidgetsProductsUseCase.execute(
            UpdateProductsByWidgetsProductsUseCase.Params(products)
        )
        return products
    }
}
