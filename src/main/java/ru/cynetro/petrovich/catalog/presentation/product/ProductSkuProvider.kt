/*
 * Returns the view model's product code, read fresh on each call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ProductSkuProvider(
    private val viewModel: ProductViewModel,
) : Function0<String?> {
    override fun invoke(): String? = viewModel.productCode
}
