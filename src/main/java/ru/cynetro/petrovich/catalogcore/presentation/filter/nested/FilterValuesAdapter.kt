/*
 * Lists filter values as toggle rows, diffing each submitted list with an ItemDiffCallback and
 * binding each value to the holder at its position.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.nested

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import filter.FilterValueToggleViewHolder
import app.catalog.product.FilterFormatter
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue

class FilterValuesAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val filterTitleHelper: FilterFormatter
) : ListAdapter<FilterValue, FilterValueToggleViewHolder>(
    // The factory is only taken as a dependency; the item callback is created directly
    ItemDiffCallback() as DiffUtil.ItemCallback<FilterValue>
) {

    var onToggleClick: (FilterValue) -> Unit = {}
    /**
     * onToggleClick and multipleChoice are read only when a holder is created, so set them before
     * rows are first laid out; later changes reach only holders created afterwards.
     */
    var multipleChoice = false

    /**
     * Every view type gets the same holder, and parent is cast to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueToggleViewHolder =
        FilterValueToggleViewHolder(parent as RecyclerView, filterTitleHelper, onToggleClick, multipleChoice)

    override fun onBindViewHolder(holder: FilterValueToggleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
