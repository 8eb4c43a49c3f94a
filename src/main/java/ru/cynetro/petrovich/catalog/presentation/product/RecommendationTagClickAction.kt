/*
 * Forwards a tapped recommendation tag, with the current productId, to the view model's
 * onAssocBundleClick without any analytics.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.models.SearchTag

private class RecommendationTagClickAction(private val fragment: ProductFragment) : (SearchTag) -> Unit {
    override fun invoke(tag: SearchTag) {
        fragment.viewModel.onAssocBundleClick(tag, fragment.viewModel.productId)
    }
}
