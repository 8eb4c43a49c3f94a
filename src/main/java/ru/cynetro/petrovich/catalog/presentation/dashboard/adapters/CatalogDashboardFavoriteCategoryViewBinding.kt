/*
 * Function object that binds a view holder's itemView as DualTextBinding for favourite category
 * rows.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView
import ui.binding.DualTextBinding

class CatalogDashboardFavoriteCategoryViewBinding : (RecyclerView.ViewHolder) -> DualTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DualTextBinding =
        DualTextBinding.bind(viewHolder.itemView)
}
