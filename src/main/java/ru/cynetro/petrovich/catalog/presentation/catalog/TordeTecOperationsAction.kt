/*
 * Holds one estimate and, when invoked, passes its id, product count, created value and title to
 * the view model's goToSaveEstimateItem.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import app.estimate.model.Estimate

class TordeTecOperationsAction(
    private val fragment: CatalogFragment,
    private val estimate: Estimate,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToSaveEstimateItem(
            estimate.id,
            estimate.countProducts,
            estimate.created,
            estimate.title,
        )
    }
}
