/*
 * Passes the count of visible recommended products straight to the fragment's
 * notifyVisibleProducts.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class RecommendationVisibleProductsAction(private val fragment: ProductFragment) : (Int) -> Unit {
    override fun invoke(visibleProductsCount: Int) {
        fragment.notifyVisibleProducts(visibleProductsCount)
    }
}
