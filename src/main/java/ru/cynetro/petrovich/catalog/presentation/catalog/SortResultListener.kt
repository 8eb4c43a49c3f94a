/*
 * Handles a chosen sort. It logs the sort title with the category code, then saves the sort in the
 * view model and updates the fragment's sort selection.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogSortChoiceEvent

class SortResultListener(private val fragment: CatalogFragment) : (SortLocal) -> Unit {

    override fun invoke(sort: SortLocal) {
        fragment.analyticsManager.trackEvent(
            FbAmCatalogSortChoiceEvent(
                choice = sort.title,
                categoryId = fragment.catalogArgs.categoryCode,
            ),
        )
        // Inside with, saveSort resolves to the view model, and the fragment's selection is
        // updated only after the save.
        with(fragment.viewModel) {
            saveSort(sort)
            fragment.updateSortSelection(sort)
        }
    }
}
