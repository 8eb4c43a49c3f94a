/*
 * Passes each top filter it receives, unchanged, to the fragment view model's applyTopFilter.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.catalogcore.data.model.TopFilter

private class CatalogFragmentTopFilterListener(
    private val fragment: CatalogFragment
) : (TopFilter) -> Unit {
    override fun invoke(filter: TopFilter) {
        fragment.viewModel.applyTopFilter(filter)
    }
}
