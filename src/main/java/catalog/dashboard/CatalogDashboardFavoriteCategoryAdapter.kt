/*
 * Binds favourite categories into rows and reports taps through onCategoryClick. Each item in the
 * base adapter's Any list is cast to ShortCategory. Every view type gets the same view holder.
 */
package catalog.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemCatalogDashboardCategoryFavoriteBinding
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class CatalogDashboardFavoriteCategoryAdapter :
    BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps do nothing. The lambda reads it at tap time, so it can be set after
     * rows are bound.
     */
    var onCategoryClick: ((ShortCategory) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return CatalogDashboardFavoriteCategoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CatalogDashboardFavoriteCategoryViewHolder
        // Every item must be a ShortCategory; any other type throws ClassCastException here.
        val category = items[position] as ShortCategory
        // The listener is set again on each bind, so a recycled holder reports the category it now
        // shows, not an earlier one.
        viewHolder.binding.textFirst.setOnClickListener {
            onCategoryClick?.invoke(category)
        }
        viewHolder.binding.textSecond.text = category.title
    }

    inner class CatalogDashboardFavoriteCategoryViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_catalog_dashboard_category_favorite)) {

        /**
         * The binding is obtained through ViewBindingProperty from this holder's itemView.
         */
        val binding by ViewBindingProperty { holder: CatalogDashboardFavoriteCategoryViewHolder ->
            ItemCatalogDashboardCategoryFavoriteBinding.bind(holder.itemView)
        }
    }
}
