/*
 * Feeds a list of filters into a RecyclerView and picks one of three row layouts by filter type.
 * For each layout it builds the matching view holder, passing the formatter, the rounding helper
 * for range rows, and the callback currently stored in the matching property. ListAdapter diffs
 * each submitted list, so setItems and clearItems only submit a new list. Range rows report focus,
 * which is stored in focusedPosition and combined with isDirty to decide whether a click is
 * pending.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.catalog.product.FilterFormatter
import app.catalog.product.FilterValueRounding
import app.filter.adapter.FilterToggleViewHolder
import app.filter.adapter.FilterViewHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository

class FiltersAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val filterTitleHelper: FilterFormatter,
    private val filterPriceHelper: FilterValueRounding,
    private val appInfoRepository: AppInfoRepository,
) : ListAdapter<Filter, FilterViewHolder>(ItemDiffCallback() as DiffUtil.ItemCallback<Filter>) {
    /**
     * These callbacks are read when a holder is created, so assign them before the list is first
     * laid out or existing holders keep the old value.
     */
    var onToggleSelect: (Filter) -> Unit = {}
    var onListClick: (Filter) -> Unit = {}
    var onRangeChange: (filter: Filter, min: Double, max: Double) -> Unit = { _, _, _ ->
    }
    var onEditTextFocused: (position: Int) -> Unit = {}
    /**
     * Nothing in this adapter sets this flag; callers set it, and it feeds pendingClick.
     */
    var isDirty = false
    var focusedPosition: Int? = null

    /** A click held back while the keyboard was open, waiting for the focused field. */
    val pendingClick: Boolean
        get() = isDirty && focusedPosition != null

    fun setItems(filters: List<Filter>) = submitList(filters)

    fun clearItems() = submitList(emptyList())

    // View types are the layout ids of the list, toggle and range items
    override fun getItemViewType(position: Int): Int {
        // The layout id is the view type, so onCreateViewHolder can switch on the same constants;
        // a COLOR filter, for example, yields item_filter_list.
        val filter = getItem(position)
        return when (filter.type) {
            FilterType.ENUM, FilterType.TAGS, FilterType.COLOR -> R.layout.item_filter_list
            FilterType.BOOLEAN -> R.layout.item_filter_toggle
            FilterType.RANGE, FilterType.SLIDER -> R.layout.item_filter_range
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return when (viewType) {
            R.layout.item_filter_list -> FilterListViewHolder(
                parent as RecyclerView,
                filterTitleHelper,
                onListClick
            )
            R.layout.item_filter_toggle -> FilterToggleViewHolder(
                parent as RecyclerView,
                filterTitleHelper,
                onToggleSelect
            )
            R.layout.item_filter_range -> FilterRangeViewHolder(
                parent as RecyclerView,
                filterTitleHelper,
                filterPriceHelper,
                onRangeChange
            ) { position ->
                focusedPosition = position
                onEditTextFocused(position)
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }
}
