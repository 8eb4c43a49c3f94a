/*
 * Exposes the view model's productTitle through a get call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class PageTitleGetter(private val viewModel: ProductViewModel) {
    fun get() = viewModel.productTitle
}
