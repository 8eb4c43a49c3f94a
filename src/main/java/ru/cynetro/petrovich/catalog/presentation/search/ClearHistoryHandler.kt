/*
 * Forwards a clear-history click to the view model, with no arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.search

class ClearHistoryHandler(
    private val viewModel: CatalogSearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onClearHistoryClicked()
    }
}
