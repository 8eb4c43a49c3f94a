/*
 * Function object that binds a view holder's itemView as ButtonRecyclerBinding for the favourites
 * block.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ButtonRecyclerBinding

class CatalogDashboardFavoritesViewBinding : (RecyclerView.ViewHolder) -> ButtonRecyclerBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ButtonRecyclerBinding =
        ButtonRecyclerBinding.bind(viewHolder.itemView)
}
