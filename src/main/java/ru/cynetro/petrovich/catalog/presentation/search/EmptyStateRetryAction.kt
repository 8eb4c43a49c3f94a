package ru.cynetro.petrovich.catalog.presentation.search

/** Empty state action: clears the filtering params and re-runs the search. */
internal class EmptyStateRetryAction(private val fragment: CatalogSearchFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel

        // Both filtering fields are reset before performSearch runs as an initial search.
        viewModel.filteringParams = null
        viewModel.filteringParamsState.k(null)

        viewModel.performSearch(isInitialSearch = true, updateResults = true)
    }
}
