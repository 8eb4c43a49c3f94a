/*
 * Renders a category grid that starts collapsed. While collapsed with more than
 * COLLAPSED_ITEMS_NUMBER items, it shows the first five categories and then one expand tile.
 * getItemCount and getItemViewType both derive from collapsed and items.size, and onBindViewHolder
 * re-reads the view type to choose the holder cast. Tapping the expand tile clears collapsed and
 * refreshes the list, so every category then shows.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.databinding.ItemCategoryGridBinding
import ru.cynetro.petrovich.catalogcore.databinding.ItemHiddenCategoriesGridBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class CategoryGridAdapter : BaseAdapter2<ShortCategory, RecyclerView.ViewHolder>() {

    /**
     * Receives the bound category when a category tile is tapped, and does nothing by default.
     */
    var onCategoryClick: (ShortCategory) -> Unit = {}

    /**
     * Read on every count and view-type query. Assigning it directly does not itself redraw the
     * list.
     */
    var collapsed: Boolean = true

    /**
     * For example, 8 collapsed items give 5 + 1 = 6 rows, while 5 items, or any expanded list,
     * give items.size.
     */
    override fun getItemCount(): Int {
        return if (collapsed && items.size > COLLAPSED_ITEMS_NUMBER) {
            COLLAPSED_ITEMS_NUMBER + 1
        } else {
            items.size
        }
    }

    /**
     * The expand tile exists only at position 5, and only while collapsed with more than five
     * items. With 8 items, positions 0–4 are categories and position 5 is the tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (collapsed && items.size > COLLAPSED_ITEMS_NUMBER && position == COLLAPSED_ITEMS_NUMBER) {
            true -> R.layout.item_hidden_categories_grid
            false -> R.layout.item_category_grid
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_category_grid -> (holder as CatalogCategoryGridViewHolder).onBind(position)
            R.layout.item_hidden_categories_grid -> (holder as HiddenCategoriesGridVieHolder).onBind()
        }

    }

    /**
     * Any view type other than the category layout produces the expand-tile holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_category_grid -> {
                CatalogCategoryGridViewHolder(parent)
            }
            else -> {
                HiddenCategoriesGridVieHolder(parent)
            }
        }
    }

    inner class CatalogCategoryGridViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_category_grid)) {

        private val binding: ItemCategoryGridBinding by ViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemCategoryGridBinding.bind(viewHolder.itemView)
        }

        /**
         * The listener is reset on every bind, so a recycled holder reports the category now at
         * its position.
         */
        fun onBind(position: Int) {
            val item = items[position]
            binding.root.setOnClickListener {
                onCategoryClick.invoke(item)
            }
            binding.imageViewCategoryImage.load(item.coverImage, R.drawable.ic_product_foreground)
            binding.label.text = item.title
        }
    }

    inner class HiddenCategoriesGridVieHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_hidden_categories_grid).apply {
        // Expands the grid to show all categories
        setOnClickListener {
            // Expanding changes both the item count and the view type at position 5, so the whole
            // list is refreshed.
            this@CategoryGridAdapter.collapsed = false
            this@CategoryGridAdapter.notifyDataSetChanged()
        }
    }) {

        private val binding: ItemHiddenCategoriesGridBinding by ViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemHiddenCategoriesGridBinding.bind(viewHolder.itemView)
        }

        fun onBind() {
            // Shows the hidden count, for example 8 items minus 5 gives 3.
            binding.label.text = itemView.resources.getString(R.string.categories_toolbar_expand, items.size - COLLAPSED_ITEMS_NUMBER)
        }
    }

    private companion object {
        /**
         * Number of categories displayed in collapsed state. If [items] count is greater,
         * the expand item is shown at this position.
         */
        const val COLLAPSED_ITEMS_NUMBER = 5
    }
}
