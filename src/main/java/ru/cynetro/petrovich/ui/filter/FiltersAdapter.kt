/*
 * The filters are flattened into one row list, each filter followed by its values, with a text row
 * for a title and a check box for a value. The rows hold the same FilterProperty objects as the
 * filters list, so a tick changes the filters in place. Every tick then sends a fresh list of the
 * filters to the listener.
 */
package ru.cynetro.petrovich.ui.filter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.filter.FilterProperty
import ru.cynetro.petrovich.util.ViewUtils

/**
 * The filters as rows: each filter's title, then a check box for each of its values (inactive
 * values can't be picked). A tick changes the value's selection and hands all filters on.
 */
class FiltersAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onFiltersChanged(filters: ArrayList<Filter>)
    }

    private val filters = ArrayList<Filter>()
    /**
     * Each row is a Filter or one of its FilterProperty values. Two filters with 3 and 2 values
     * give 7 rows.
     */
    private val rows = ArrayList<Any>()
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The Filter objects are kept by reference, so ticks here also change the objects the caller
     * passed in.
     */
    fun setFilters(filters: List<Filter>) {
        this.filters.clear()
        this.filters.addAll(filters)
        rows.clear()
        filters.forEach { filter ->
            rows.add(filter)
            rows.addAll(filter.properties)
        }
        notifyDataSetChanged()
    }

    /** The filters with the values as picked here. */
    fun getSelectedFilters(): ArrayList<Filter> = ArrayList(filters)

    override fun getItemCount() = rows.size

    /**
     * The view type follows the row's class.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is Filter) TYPE_TITLE else TYPE_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are built in code with 12dp padding on every side; nothing is inflated.
        val view = if (viewType == TYPE_TITLE) TextView(parent.context) else CheckBox(parent.context)
        val padding = ViewUtils.dpToPx(12)
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (row is Filter) {
            (holder.itemView as TextView).text = if (row.unit.isEmpty()) row.title else "${row.title}, ${row.unit}"
            return
        }
        val property = row as FilterProperty
        (holder.itemView as CheckBox).run {
            // The old listener is removed before isChecked is set, so binding a recycled box
            // doesn't fire the previous row's listener.
            setOnCheckedChangeListener(null)
            text = property.title
            isChecked = property.isSelected
            // A value the user already picked stays enabled even when inactive, so it can still be
            // unticked.
            isEnabled = property.isActive || property.isSelected
            setOnCheckedChangeListener { _, checked ->
                property.isSelected = checked
                listener?.onFiltersChanged(getSelectedFilters())
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_VALUE = 1
    }
}
