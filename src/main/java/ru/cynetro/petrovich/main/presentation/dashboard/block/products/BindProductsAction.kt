/*
 * Passes a product click to the holder's listener, adding the bound block's id and title so the
 * listener knows the source block.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class BindProductsAction(
    private val holder: DashboardProductsByCategoryViewHolder,
    private val item: DashboardBlockItem.ProductItem
) : (ProductShort) -> Unit {

    override fun invoke(product: ProductShort) {
        holder.onProductClickListener.invoke(product, item.id, item.title)
    }
}
