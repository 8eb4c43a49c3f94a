package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.SearchTap

class SearchTapHandler(
    private val viewModel: CatalogSearchViewModel
) : Function1<SearchTap, Unit> {
    /**
     * Passes the tapped item straight to the view model unchanged.
     */
    override fun invoke(tap: SearchTap): Unit {
        viewModel.onSearchTapped(tap)
    }
}
