package ru.cynetro.petrovich.catalog.presentation.search

import U0.d_2

/** Passes the adapter's load state on to [CatalogSearchViewModel.resourceState]. */
internal class LoadStateHandler(
    private val viewModel: CatalogSearchViewModel,
) : (d_2) -> Unit {
    /**
     * isSearchInitiated is read at each call, so its current value is used.
     */
    override fun invoke(loadState: d_2) {
        viewModel.applyLoadState(viewModel.resourceState, loadState, viewModel.isSearchInitiated)
    }
}
