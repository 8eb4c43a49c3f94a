/*
 * Exposes the view model's productCode through a get call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ProductSkuGetter(private val viewModel: ProductViewModel) {
    fun get() = viewModel.productCode
}
