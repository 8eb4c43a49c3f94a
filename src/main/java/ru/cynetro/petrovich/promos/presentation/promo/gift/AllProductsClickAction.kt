/*
 * Callback that, when run, passes its one product to the given group holder's onAllProductsClick
 * handler.
 */
package ru.cynetro.petrovich.promos.presentation.promo.gift

import promos.holder.ProductsByGiftGroupViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.Product

internal class AllProductsClickAction(private val holder: ProductsByGiftGroupViewHolder, private val product: Product) : () -> Unit {
    override fun invoke() {
        holder.onAllProductsClick(product)
    }
}
