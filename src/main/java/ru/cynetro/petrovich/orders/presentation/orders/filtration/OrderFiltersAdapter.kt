/*
 * Shows a mixed list of section titles, date-range filters and toggle filters in a RecyclerView,
 * diffing submitted lists through the items' own comparisons. Each item's class picks a layout id,
 * which doubles as the view type, so holder creation and binding both dispatch on it. The click
 * callbacks are passed to holders when they are created, so they must be assigned before the first
 * layout. Reassigning a callback later does not reach holders that already exist, because each
 * holder received the old lambda.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffItem
import app.diffutil.DiffUtilItemCallbackFactory
import orders.filter2.OrderFilterDateRangeViewHolder
import orders.filter2.OrderFilterTitleViewHolder
import orders.filter2.OrderFilterToggleViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter

class OrderFiltersAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<OrderFiltersAdapter.OrderFilterItem, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can map it back to a
     * holder. The when is exhaustive over the sealed items.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OrderFilterItem.FilterDateRange -> R.layout.item_order_filter_date_range
        is OrderFilterItem.Title -> R.layout.item_order_filter_title
        is OrderFilterItem.FilterToggle -> R.layout.item_order_filter_toggle
    }

    var onDateRangeFromClick: (OrderFilter.OrderFilterDateRange, Long?, Long?) -> Unit = { _, _, _ -> }
    var onDateRangeToClick: (OrderFilter.OrderFilterDateRange, Long?, Long?) -> Unit = { _, _, _ -> }
    var onToggleSelect: (OrderFilter.OrderFilterToggle) -> Unit = {}

    /**
     * Casts parent to RecyclerView, so this adapter only works when attached to one. Any id that
     * getItemViewType does not produce fails fast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_order_filter_date_range -> OrderFilterDateRangeViewHolder(parent as RecyclerView, onDateRangeFromClick, onDateRangeToClick)
        R.layout.item_order_filter_title -> OrderFilterTitleViewHolder(parent as RecyclerView)
        R.layout.item_order_filter_toggle -> OrderFilterToggleViewHolder(parent as RecyclerView, onToggleSelect)
        else -> error("Unsupported view type $viewType")
    }

    /**
     * The casts hold because getItemViewType and this method classify the same item in the same
     * way.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is OrderFilterItem.FilterDateRange -> (holder as OrderFilterDateRangeViewHolder).bind(item.filter)
            is OrderFilterItem.Title -> (holder as OrderFilterTitleViewHolder).bind(item.title)
            is OrderFilterItem.FilterToggle -> (holder as OrderFilterToggleViewHolder).bind(item.filter)
        }
    }

    sealed class OrderFilterItem : DiffItem<OrderFilterItem> {

        /**
         * Items of different kinds are never the same. Within a kind, equality of the whole filter
         * or title decides, so the identity check and the content check always agree.
         */
        final override fun isSameAs(other: OrderFilterItem): Boolean = when {
            this is FilterDateRange && other is FilterDateRange -> filter == other.filter
            this is Title && other is Title -> title == other.title
            this is FilterToggle && other is FilterToggle -> filter == other.filter
            else -> false
        }

        final override fun computeChangePayload(other: OrderFilterItem): Any? = null

        final override fun hasSameContentAs(other: OrderFilterItem): Boolean = when {
            this is FilterDateRange && other is FilterDateRange -> filter == other.filter
            this is Title && other is Title -> title == other.title
            this is FilterToggle && other is FilterToggle -> filter == other.filter
            else -> false
        }

        data class FilterDateRange(val filter: OrderFilter.OrderFilterDateRange) : OrderFilterItem()
        data class FilterToggle(val filter: OrderFilter.OrderFilterToggle) : OrderFilterItem()
        data class Title(val title: String) : OrderFilterItem()
    }
}
