/*
 * Adapts a product click into the holder's product-click handler, passing along the group title
 * captured at construction.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import ru.cynetro.petrovich.catalogcore.data.model.Product

class AssocProductClickAction(val holder: AssocRecommendationGroupViewHolder, val title: String) : (Product) -> Unit {
    override fun invoke(product: Product) {
        holder.onProductClick(product, title)
    }
}
