/*
 * Holds the top filters and draws all of them inside one row. setFilters replaces the list and
 * redraws. Each bind rebuilds one checkbox per filter, wired to the callback given through
 * setOnFilterClickListener.
 */
package ru.cynetro.petrovich.ui.catalogcategory.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.filter.CategoryTopFilter

/** A listing's top filters: one row (when there are any) of them side by side, each checked or not; a tap hands it on. */
class FilterAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var filters: List<CategoryTopFilter> = emptyList()
    private var onFilterClick: ((CategoryTopFilter) -> Unit)? = null

    fun setFilters(filters: List<CategoryTopFilter>) {
        this.filters = filters
        notifyDataSetChanged()
    }

    fun setOnFilterClickListener(listener: (CategoryTopFilter) -> Unit) {
        onFilterClick = listener
    }

    /**
     * Every filter sits in a single row, so the count is 0 for an empty list and 1 otherwise.
     */
    override fun getItemCount() = if (filters.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_top_filters, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val container = holder.itemView.findViewById<LinearLayout>(R.id.linearLayoutTopFilters)
        // A bound row may be reused, so its old checkboxes are removed before new ones are added.
        container.removeAllViews()
        for (filter in filters) {
            val chip = CheckBox(container.context)
            // A non-empty unit follows the label after a space: label "Width" with unit "mm" reads
            // "Width mm".
            chip.text = if (filter.unit.isEmpty()) filter.label else "${filter.label} ${filter.unit}"
            chip.isChecked = filter.checked
            // The callback is read at tap time, so one set after binding still gets the tap. With
            // none set, the tap only toggles the checkbox itself.
            chip.setOnClickListener { onFilterClick?.invoke(filter) }
            container.addView(chip)
        }
    }
}
