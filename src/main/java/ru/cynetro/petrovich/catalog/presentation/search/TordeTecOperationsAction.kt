package ru.cynetro.petrovich.catalog.presentation.search

import app.estimate.model.Estimate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults

/**
 * Handles an estimate selected from the search screen. Outside estimate mode, it shows an info
 * snackbar with a replace action. Tapping the action navigates to search with the estimate's id,
 * product count, creation value and title. In estimate mode, invoking it does nothing.
 */
class TordeTecOperationsAction(private val catalogSearchFragment: CatalogSearchFragment):(Estimate) -> Unit {
    override fun invoke(selectedEstimate: Estimate) {
        if (!CatalogMode.isEstimate(catalogSearchFragment.mode)) {
            catalogSearchFragment.showInfoSnackbarDefaults(
                message = catalogSearchFragment.getString(R.string.catalog_add_with_estimate_mode_description),
                actionTitle = catalogSearchFragment.getString(R.string.cta_replace)
            ) {
                catalogSearchFragment.viewModel.navigate(
                    catalogSearchFragment.viewModel.outDestinations.searchWithParams(
                        selectedEstimate.id,
                        selectedEstimate.countProducts,
                        selectedEstimate.created,
                        selectedEstimate.title
                    )
                )
            }
        }
    }
}
