/*
 * Navigates to the search destination built from the given URL through the view model.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class PromoTooltipUrlHandler(
    private val viewModel: ProductViewModel,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        viewModel.navigate(viewModel.outDestinations.openSearch(url))
    }
}
