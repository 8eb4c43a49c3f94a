package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import ru.cynetro.petrovich.catalogcore.data.model.Product

// Forwards a product click together with the group's key
class BoundProductClick(private val holder: SimpleRecommendationGroupViewHolder, private val key: String) : (Product) -> Unit {

    /**
     * Turns the holder's two-argument callback into a one-argument product click, with the key
     * fixed at construction.
     */
    override fun invoke(product: Product) = holder.onProductClick(product, key)
}
