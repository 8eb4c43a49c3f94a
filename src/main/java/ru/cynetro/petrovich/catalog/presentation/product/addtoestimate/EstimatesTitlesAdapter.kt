/*
 * Shows estimate titles from paged data as a single-choice list. Each row binds its title and a
 * radio button that is checked only at selectedPosition. A tap on a row moves that position and
 * redraws every row. Items are diffed with a callback built by the given factory.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemEstimateTitleBinding
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import by.kirich1409.viewbindingdelegate.viewBinding

class EstimatesTitlesAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : PagingDataAdapter<ListedEstimate, EstimatesTitlesAdapter.EstimateTitleViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    private val onItemClick: (ListedEstimate, position: Int) -> Unit = { item, position ->
        if (item != getItem(selectedPosition)) {
            selectedPosition = position
            // A full redraw is used so that the previously checked row is rebound and unchecked as
            // well.
            notifyDataSetChanged()
        }
    }

    inner class EstimateTitleViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_estimate_title)) {

        val binding: ItemEstimateTitleBinding by viewBinding(ItemEstimateTitleBinding::bind)

        fun dispatchItemClick(item: ListedEstimate, viewHolder: EstimateTitleViewHolder) {
            // The position is read at tap time rather than bind time, so it reflects the holder's
            // current place in the list.
            onItemClick.invoke(item, viewHolder.adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: EstimateTitleViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and such rows are left
        // unbound.
        getItem(position)?.let { item ->
            val isChecked = position == selectedPosition
            with(holder.binding) {
                // The listener is replaced on each bind so that it captures the item currently
                // shown.
                root.setOnClickListener { holder.dispatchItemClick(item, holder) }
                text.text = item.title
                radioButton.isChecked = isChecked
            }


        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateTitleViewHolder {
        return EstimateTitleViewHolder(parent)
    }


}
