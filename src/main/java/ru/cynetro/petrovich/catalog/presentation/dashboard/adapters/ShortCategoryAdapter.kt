/*
 * Shows a list of short categories as a single row that holds its own nested list. The outer
 * adapter keeps the categories, the saved scroll state and two click callbacks. Each bind hands
 * the categories to the row's inner adapter and then restores the scroll state. Clicks from the
 * nested list and from the row's button are routed back to those callbacks, and updateFavorites
 * switches the row between absent and present.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import catalog.dashboard.CatalogDashboardFavoriteCategoryAdapter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ViewCatalogDashboardFavoritesBinding
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import by.kirich1409.viewbindingdelegate.viewBinding

class ShortCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CatalogDashboardFavoritesViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.view_catalog_dashboard_favorites)) {
        val binding by viewBinding(ViewCatalogDashboardFavoritesBinding::bind)
        val innerAdapter = CatalogDashboardFavoriteCategoryAdapter()

        init {
            // The callbacks are read when a click happens, not here, so setting them after the
            // holder exists still takes effect.
            binding.recyclerView.also { recyclerView ->
                innerAdapter.onCategoryClick = { category ->
                    this@ShortCategoryAdapter.onCategoryClick?.invoke(category)
                }
                recyclerView.adapter = innerAdapter
                recyclerView.addOnScrollListener(ScrollStateListener(this@ShortCategoryAdapter))
            }
            binding.button.setOnClickListener { onSeeAllClick?.invoke() }
        }
    }

    var categories: List<ShortCategory>? = null

    // Scroll state of the inner list, restored whenever the row is bound
    var layoutState: Parcelable? = null

    var onCategoryClick: ((ShortCategory) -> Unit)? = null
    var onSeeAllClick: (() -> Unit)? = null

    fun setOnClickListeners(onCategoryClicked: (ShortCategory) -> Unit, onShowAllClicked: () -> Unit) {
        onCategoryClick = onCategoryClicked
        onSeeAllClick = onShowAllClicked
    }

    fun updateFavorites(categories: List<ShortCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CatalogDashboardFavoritesViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is ever created, so the cast holds at every position.
        holder as ShortCategoryAdapter.CatalogDashboardFavoritesViewHolder
        val categories = this.categories ?: emptyList()
        // Copying the mutable property into a local lets the null check below smart-cast it.
        val layoutState = layoutState
        BaseAdapter2.submitList(holder.innerAdapter, categories)
        if (layoutState != null) {
            holder.binding.recyclerView.layoutManager?.onRestoreInstanceState(layoutState)
        }
    }

    // A single row holds the whole list; nothing is shown without categories
    override fun getItemCount(): Int =
        if (categories.isNullOrEmpty()) 0 else 1
}
