/*
 * Navigates to product details for an estimate, passing the estimate's id, product count, creation
 * value and title.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.estimate.model.Estimate

class TordeTecOperationsPluginAction(
    val fragment: ProductFragment,
    val estimate: Estimate
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().navigate(fragment.getViewModel().outDestinations.openProductDetails(estimate.id, estimate.countProducts, estimate.created, estimate.title))
    }
}
