/*
 * Loads the kits for a product code and sends every product inside them to the widget-products
 * update use case. It then returns the kits unchanged.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CompareRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProductKitsUseCase(
    private val productRepository: CompareRemoteSource,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
) : UseCaseUnary<GetProductKitsUseCase.Params, List<AlnoBex>>() {

    data class Params(val productCode: Long)

    override suspend fun execute(params: Params): List<AlnoBex> {
        val kits = productRepository.getProductKits(params.productCode)
        /**
         * Flattens each kit's entries into one list, so two kits with 3 and 2 entries give 5
         * products, duplicates kept. The update is awaited before the kits are returned.
         */
        val products = kits.flatMap {
            it.products
        }.map {
            it.product
        }
        updateProductsByWidgetsProductsUseCase.execute(
            UpdateProductsByWidgetsProductsUseCase.Params(
                products
            )
        )
        return kits
    }
}
