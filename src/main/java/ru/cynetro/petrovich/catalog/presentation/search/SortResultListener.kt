package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSortChoiceEvent

/**
 * Handles a chosen sort. It first logs the choice with the current search query, then saves the
 * sort in the view model and forces a search that uses it.
 */
class SortResultListener(private val fragment: CatalogSearchFragment) : (SortLocal) -> Unit {
    override fun invoke(selectedSort: SortLocal) {
        fragment.analyticsManager.trackEvent(
            FbAmSearchSortChoiceEvent(
                searchTerm = fragment.viewModel.searchQuery,
                choice = selectedSort.title
            )
        )

        fragment.viewModel.apply {
            saveSort(selectedSort)

            handleSearch(sortLocal = selectedSort, forceSearch = true, isSearchInitiated = true)
        }
    }
}
