/*
 * Puts the whole TopFilter list into one row that holds an inner RecyclerView backed by a nested
 * TopFiltersAdapter. Each bind submits the full list to that inner adapter and then restores
 * scrollState. TopFiltersItemScrollListener updates scrollState and calls onScrollListener on
 * every scroll, so the inner list keeps its position when the outer row is rebound.
 */
package ru.cynetro.petrovich.catalogcore.presentation.topfilters

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.databinding.ItemTopFiltersBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class TopFiltersItemAdapter : BaseAdapter2<TopFilter, RecyclerView.ViewHolder>() {

    var onTopFilterClick: (TopFilter) -> Unit = {}
    var onScrollListener: (Parcelable?) -> Unit = {}
    /**
     * This is null until the first scroll, and while it is null, binding leaves the inner list's
     * position as it is.
     */
    var scrollState: Parcelable? = null

    // The whole filter list is shown as a single row
    override fun getItemCount(): Int = if (items.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int): Int = R.layout.item_top_filters

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TopFiltersItemViewHolder
        vh.adapter.submitList(items)
        scrollState?.let {
            vh.binding.root.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopFiltersItemViewHolder(parent)
    }

    inner class TopFiltersItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_top_filters)) {

        val binding by viewBinding { ItemTopFiltersBinding.bind(itemView) }
        /**
         * The click handler is copied when the holder is created, so a later change to the outer
         * onTopFilterClick does not reach holders that already exist.
         */
        val adapter = TopFiltersAdapter().apply {
            onTopFilterClick = this@TopFiltersItemAdapter.onTopFilterClick
        }

        init {
            binding.root.apply {
                this@TopFiltersItemViewHolder.getBindingAdapterPosition()
                adapter = this@TopFiltersItemViewHolder.adapter
                addSpacing(R.dimen.text_margin, 30)

                addOnScrollListener(TopFiltersItemScrollListener(this@TopFiltersItemAdapter))
            }
        }
    }
}
