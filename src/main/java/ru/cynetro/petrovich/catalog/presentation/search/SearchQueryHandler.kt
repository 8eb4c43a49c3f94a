package ru.cynetro.petrovich.catalog.presentation.search

/**
 * Handles a changed search query: sets `searchLoading` to false and forwards the query
 * into [CatalogSearchViewModel.showSuggestions].
 */
internal class SearchQueryHandler(
    private val viewModel: CatalogSearchViewModel,
) : (String) -> Unit {
    /**
     * Runs on every query change, including an empty string. No filtering happens here.
     */
    override fun invoke(newQueryValue: String) {
        viewModel.searchLoading.value = false
        viewModel.showSuggestions(newQueryValue)
    }
}
