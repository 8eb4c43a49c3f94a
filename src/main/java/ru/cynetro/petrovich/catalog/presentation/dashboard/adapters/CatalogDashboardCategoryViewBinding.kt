/*
 * Maps a view holder to the promo-or-category item binding by binding its itemView, as the mapper
 * for ViewBindingProperty.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCatalogDashboardPromoOrCategoryBinding

class CatalogDashboardCategoryViewBinding :
    (RecyclerView.ViewHolder) -> ItemCatalogDashboardPromoOrCategoryBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemCatalogDashboardPromoOrCategoryBinding =
        ItemCatalogDashboardPromoOrCategoryBinding.bind(viewHolder.itemView)
}
