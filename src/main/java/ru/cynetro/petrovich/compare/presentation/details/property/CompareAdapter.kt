/*
 * Lays out the comparison rows in two kinds, chosen by the item type's ordinal: property rows,
 * whose values sit in their own horizontal list, and a switch row for showing only differences.
 * Property holders are collected in holders and get anchorIndex when created. When bound, they
 * receive the adapter's anchored position and state and are scrolled to match the offset from
 * scrollStateProvider.
 */
package ru.cynetro.petrovich.compare.presentation.details.property

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.diffutil.DiffUtilItemCallbackFactory

import compare.details.ComparePropertyViewHolder
import compare.details.ShowOnlyDifferencesViewHolder

import ru.cynetro.petrovich.compare.data.model.CompareItem
import ru.cynetro.petrovich.compare.presentation.details.CurrentAnchoredPosition

class CompareAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<CompareItem, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    companion object {
        /**
         * Cached once because values() builds a new array on every call, and onCreateViewHolder
         * maps each ordinal back through this array.
         */
        private val types = CompareItem.Type.values()
    }

    /** The products strip's horizontal offset, which a new row's values take on. */
    var scrollStateProvider: () -> Int = { 0 }
    var anchorIndex = 0
    val holders = arrayListOf<ComparePropertyViewHolder>()
    var isShowOnlyDifferences: (Boolean) -> Unit = {}
    /**
     * Starts at NO_POSITION (-1) until a caller sets it.
     */
    var anchoredPosition = RecyclerView.NO_POSITION
    var currentAnchoredState: CurrentAnchoredPosition = CurrentAnchoredPosition.NONE

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ComparePropertyViewHolder -> {
                // Assumes that only property items produce this holder type; any other item would
                // throw a ClassCastException here.
                val item = getItem(position) as CompareItem.PropertyItem
                // Copied into locals so that the commit callback uses the values from bind time
                // rather than later changes to the fields.
                val anchoredPosition = anchoredPosition
                val currentAnchoredState = currentAnchoredState
                with(holder.binding) {
                    title.text = item.title
                    // The callback runs once the new values list is committed, so anchoring and
                    // scrolling apply to the new values.
                    holder.adapter.submitList(item.values) {
                        holder.bindPropertyValue(anchoredPosition)
                        holder.setAnchoredPosition(currentAnchoredState)
                        // Scrolls by the gap between the target and current offsets: a target of
                        // 300 with a current offset of 120 scrolls by 180, and equal offsets
                        // scroll by 0.
                        animatedRecyclerView.scrollBy(scrollStateProvider() - animatedRecyclerView.computeHorizontalScrollOffset(), 0)
                    }
                }
            }
            is ShowOnlyDifferencesViewHolder -> {
                val item = getItem(position) as CompareItem.ShowOnlyDifferencesItem
                with(holder.binding) {
                    cbShowOnlyDifferences.isChecked = item.value
                }
            }
        }
    }

    /**
     * Reapplies the current anchored state, which may have changed while the row was off screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ComparePropertyViewHolder) {
            holder.setAnchoredPosition(currentAnchoredState)
        }
    }

    /** Rebinds every row, as after a restored product. */
    fun refresh() = notifyItemRangeChanged(0, itemCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (types[viewType]) {
            CompareItem.Type.PROPERTY_ITEM -> {
                // anchorIndex is read only here, so later changes reach only holders created
                // afterwards.
                ComparePropertyViewHolder(anchorIndex, parent as RecyclerView).apply {
                    holders.add(this)
                }
            }
            CompareItem.Type.SHOW_ONLY_DIFFERENCES -> {
                ShowOnlyDifferencesViewHolder(parent as RecyclerView, isShowOnlyDifferences)
            }
        }
    }
}
