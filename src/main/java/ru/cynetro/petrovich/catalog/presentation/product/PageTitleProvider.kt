/*
 * Returns the view model's product title, read fresh each call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class PageTitleProvider(
    private val viewModel: ProductViewModel,
) : Function0<String?> {
    override fun invoke(): String? = viewModel.productTitle
}
