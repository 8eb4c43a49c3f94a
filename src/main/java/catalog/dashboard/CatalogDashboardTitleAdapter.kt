/*
 * Shows one row holding a fixed heading taken from a string resource. It does not use the base
 * adapter's items.
 */
package catalog.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemCatalogDashboardTitleBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class CatalogDashboardTitleAdapter :
    BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * The count is fixed at one, so the heading row shows even when items is empty.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return CatalogDashboardTitleViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CatalogDashboardTitleViewHolder
        // The text comes from a resource, so neither position nor items affects what is shown.
        viewHolder.binding.text.setText(R.string.catalog_dashboard_favorite_categories)
    }

    inner class CatalogDashboardTitleViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_catalog_dashboard_title)) {

        val binding by ViewBindingProperty { holder: CatalogDashboardTitleViewHolder ->
            ItemCatalogDashboardTitleBinding.bind(holder.itemView)
        }
    }
}
