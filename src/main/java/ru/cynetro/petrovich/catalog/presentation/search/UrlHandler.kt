package ru.cynetro.petrovich.catalog.presentation.search

/**
 * Opens a URL: maps it through `outDestinations` to a navigation command and navigates
 * with it.
 */
internal class UrlHandler(
    private val viewModel: CatalogSearchViewModel,
) : (String) -> Unit {
    /**
     * Any URL is passed through. How an unmatched URL is handled is decided by resolveUrl.
     */
    override fun invoke(destinationUrl: String) {
        val nav = viewModel.outDestinations.searchByText(destinationUrl)
        viewModel.navigate(nav)
    }
}
