/*
 * Relays every paging load-state change from the results adapter to the view model, along with the
 * view model's own resourceState holder and isSearchInitiated flag.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.paging.CombinedLoadStates

/** Passes the adapter's load state on to [CatalogSearchViewModel.resourceState]. */
internal class LoadStateHandler(
    private val viewModel: CatalogSearchViewModel,
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        viewModel.applyLoadState(viewModel.resourceState, loadState, viewModel.isSearchInitiated)
    }
}
