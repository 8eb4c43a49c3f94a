/*
 * Opens search, passing the given deeplink string to the search destination.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsSearchAction(private val viewModel: ProductViewModel) : (String) -> Unit {
    override fun invoke(deeplink: String) {
        viewModel.navigate(viewModel.outDestinations.openSearch(deeplink))
    }
}
