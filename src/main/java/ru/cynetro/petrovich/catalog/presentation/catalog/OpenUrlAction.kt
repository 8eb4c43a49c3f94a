/*
 * Passes the received uri string unchanged to the view model's goToSearchEstimate.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

class OpenUrlAction(private val viewModel: CatalogViewModel) : (String) -> Unit {
    override fun invoke(uri: String) {
        viewModel.goToSearchEstimate(uri)
    }
}
