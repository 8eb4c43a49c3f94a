/*
 * Shows a single sort-and-filter header row in a RecyclerView, or no row while showFooter is
 * false. Callers push state through updateSelection, which stores the sort label and active-facet
 * count and asks for a rebind only when a shown value changed. onBindViewHolder then reads those
 * fields to set the label, filter badge, click listeners and optional top margin.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.databinding.ItemSortFilterBinding
import ru.cynetro.petrovich.commonui.extensions.setMargins

class SortFilterItemAdapter : RecyclerView.Adapter<SortFilterItemAdapter.SortFilterItemViewHolder>() {

    var filterCount = 0
    var showFooter = false
    var hideFilter = false
    var spacingResId = 0
    var selectedSort = ""
    var onSortClick = {}
    var onFilterClick = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortFilterItemViewHolder {
        return SortFilterItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SortFilterItemViewHolder, position: Int) {
        with(holder.binding) {
            subtitle.text = selectedSort
            // The listener reads onSortClick at tap time, so reassigning the lambda takes effect
            // without a rebind.
            divider.setOnClickListener { onSortClick.invoke() }
            imageViewFilter.setOnClickListener { onFilterClick.invoke() }
            imageViewFilter.visibility = if (hideFilter) View.GONE else View.VISIBLE
            title.visibility = if (filterCount > 0 && !hideFilter) View.VISIBLE else View.GONE
            // Counts above 9 collapse to "9+": 12 shows "9+", 3 shows "3"; a count of 0 is written
            // but the line above hides it.
            title.text = if (filterCount > 9) "9+" else filterCount.toString()
            // 0 means no extra top spacing
            if (spacingResId != 0) {
                // With spacingResId at 0 this call is skipped and the root keeps whatever margins
                // it already had.
                root.setMargins(
                    top = root.resources.getDimensionPixelSize(spacingResId)
                )
            }
        }
    }

    /**
     * Stores all new values first, then rebinds once if the footer flag, sort label or filter
     * count changed; identical input triggers no notify.
     */
    fun updateSelection(newSelectedSort: String, facets: List<Filter>?, showFooter: Boolean) {
        val isSortChange = this.selectedSort != newSelectedSort
        this.selectedSort = newSelectedSort
        // A null facet list counts as zero active filters.
        val filterCount = facets?.count { facet -> facet.hasCheckedValues() } ?: 0
        val isFilterCountChange = this.filterCount != filterCount
        this.filterCount = filterCount
        // showFooter is assigned only here, since in the other branches it already equals the
        // argument.
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter
            notifyDataSetChanged()
        } else if (isSortChange) {
            notifyDataSetChanged()
        } else if (isFilterCountChange) {
            notifyDataSetChanged()
        }
    }

    inner class SortFilterItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_sort_filter)) {
        val binding: ItemSortFilterBinding by viewBinding(ItemSortFilterBinding::bind)
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_sort_filter

    /**
     * At most one row: 1 when showFooter is true, otherwise the list is empty.
     */
    override fun getItemCount(): Int = if (showFooter) 1 else 0
}
