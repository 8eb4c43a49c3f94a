/*
 * Passes a suggestion string the user removes to the view model's removal handler.
 */
package ru.cynetro.petrovich.catalog.presentation.search

class RemoveSuggestionHandler(
    private val viewModel: CatalogSearchViewModel
) : Function1<String, Unit> {
    override fun invoke(suggestion: String) {
        viewModel.onRemoveSuggestionClicked(suggestion)
    }
}
