/*
 * Turns a product click in the section list into the holder's section callback, adding the id and
 * title of the section captured at bind time.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

internal class SectionProductClickListener(
    private val holder: DashboardSectionItemViewHolder,
    private val item: DashboardBlockItem.SectionItem
) : (ProductShort) -> Unit {
    override fun invoke(product: ProductShort) {
        holder.onProductClickListener(product, item.id, item.title)
    }
}
