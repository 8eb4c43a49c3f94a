/*
 * Turns a view holder into the binding for a dashboard category card by binding that holder's item
 * view, so the binding step can be passed as a function value.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.categories

import ru.cynetro.petrovich.main.databinding.ItemDashboardCategoryBinding
import androidx.recyclerview.widget.RecyclerView

class DashboardCategoryViewBinder() :
    (RecyclerView.ViewHolder) -> ItemDashboardCategoryBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) =
        ItemDashboardCategoryBinding.bind(viewHolder.itemView)
}
