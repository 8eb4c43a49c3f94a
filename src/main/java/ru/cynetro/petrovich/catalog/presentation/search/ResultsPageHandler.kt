package ru.cynetro.petrovich.catalog.presentation.search

/**
 * Re-runs the search with the value passed from the results adapter, without updating
 * the results.
 */
internal class ResultsPageHandler(
    private val fragment: CatalogSearchFragment,
) : (Long) -> Unit {
    /**
     * Passes updateResults = false, unlike the retry action, which passes true.
     */
    override fun invoke(nextPage: Long) {
        fragment.viewModel.performSearch(page = nextPage, updateResults = false)
    }
}
