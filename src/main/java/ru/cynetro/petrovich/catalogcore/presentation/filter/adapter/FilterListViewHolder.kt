/*
 * Renders one list-type filter row showing its formatted title, the titles of its checked values,
 * and whether any value is active. Every tap on the divider is passed to onItemClick with the
 * whole filter.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.adapter

import app.filter.adapter.FilterViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.catalog.product.FilterFormatter
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.databinding.ItemFilterListBinding

class FilterListViewHolder(
    parent: RecyclerView,
    val filterTitleHelper: FilterFormatter,
    val onItemClick: (Filter) -> Unit
) : FilterViewHolder(parent.inflate(R.layout.item_filter_list)) {
    private val binding by ViewBindingProperty<RecyclerView.ViewHolder, ItemFilterListBinding> { ItemFilterListBinding.bind(itemView) }
    init {
        // Passing null still makes the cover clickable, so while it is visible it swallows taps
        // meant for the row beneath.
        binding.viewEnabledCover.setOnClickListener(null)
        // The holder is never reused from RecyclerView's pool, so each bind starts on a freshly
        // inflated view.
        setIsRecyclable(false)
    }
    override fun bind(filter: Filter) {
        // A row counts as selected if at least one value is active; the cover hides and the title
        // turns blue.
        val selected = filter.values.any { it.isActive }
        binding.viewEnabledCover.visibility = if (selected) View.GONE else View.VISIBLE
        val title = filterTitleHelper.formatFilter(filter)
        binding.second.text = title
        val color = if (selected) R.color.blue else R.color.gray
        binding.second.setTextColor(filterTitleHelper.context.getColor(color))
        // Checked values are shown separately from active ones, e.g. checked "Oak" and "Pine"
        // display as "Oak, Pine"; with none checked the line is hidden.
        val values = filter.values.filter { it.checked }
        binding.first.visibility = if (values.isEmpty()) View.GONE else View.VISIBLE
        binding.first.text = values.joinToString(", ") { it.title }
        binding.divider1.setOnClickListener { onItemClick(filter) }
    }
}
