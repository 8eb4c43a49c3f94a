/*
 * Forwards each tapped SearchTap from the results taps list straight to the view model's
 * onSearchTapped, keeping no state of its own.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.SearchTap

/** Tap from the results-tap suggestion list ([CatalogSearchFragment.searchResultsTapsAdapter]). */
internal class SearchTapHandler(
    private val viewModel: CatalogSearchViewModel,
) : (SearchTap) -> Unit {
    override fun invoke(searchTap: SearchTap) {
        viewModel.onSearchTapped(searchTap)
    }
}
