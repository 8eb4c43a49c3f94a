/*
 * Builds the products-by-category binding from any view holder's root view, so code with only a
 * plain RecyclerView.ViewHolder can reach the block's views.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.databinding.ItemDashboardProductsByCategoryBinding

class ProductsByCategoryViewBinder : (RecyclerView.ViewHolder) -> ItemDashboardProductsByCategoryBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemDashboardProductsByCategoryBinding {
        val view = viewHolder.itemView
        return ItemDashboardProductsByCategoryBinding.bind(view)
    }
}
