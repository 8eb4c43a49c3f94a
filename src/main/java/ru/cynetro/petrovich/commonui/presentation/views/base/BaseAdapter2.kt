/*
 * Keeps the adapter's items in its own list and replaces the whole list on each submit, followed
 * by a full notifyDataSetChanged. The static submitList goes through the overridable submitItems,
 * so subclasses see every submit.
 */
package ru.cynetro.petrovich.commonui.presentation.views.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter2<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        @JvmStatic
        fun <T, VH : RecyclerView.ViewHolder> submitList(
            adapter: BaseAdapter2<T, VH>,
            list: List<T>
        ) {
            adapter.submitItems(list) {}
        }
    }

    val items = ArrayList<T>()

    fun submitList(list: List<T>) = submitList(this, list)

    fun getItem(position: Int): T = items[position]

    /**
     * action runs only after the refresh is requested. An empty list leaves the adapter reporting
     * zero items.
     */
    open fun submitItems(items: List<T>, action: () -> Unit = {}) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
        action()
    }

    override fun getItemCount(): Int = items.size
}
