/*
 * Function object that binds a view holder's itemView as SingleTextBinding for title rows.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SingleTextBinding

class CatalogDashboardTitleViewBinding : (RecyclerView.ViewHolder) -> SingleTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SingleTextBinding =
        SingleTextBinding.bind(viewHolder.itemView)
}
