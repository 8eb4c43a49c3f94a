/*
 * Shows BottomMenuItem values in a RecyclerView and diffs updates with a callback from the given
 * factory. Each row binds its item's title and passes a click on the row through its holder.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bottommenu

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bottommenu.BottomMenuItemViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class BottomMenuAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<BottomMenuItem, BottomMenuItemViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * The default does nothing. The listener is read only when a holder is created, so a later
     * reassignment reaches only holders created after it.
     */
    public var onMenuItemClickListener: (BottomMenuItem) -> Unit = {}

    override fun onBindViewHolder(holder: BottomMenuItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        // The listener is set again on every bind, so a recycled holder reports the item now at
        // its position.
        holder.binding.root.setClickListener {
            holder.onMenuItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomMenuItemViewHolder =
        BottomMenuItemViewHolder(parent, onMenuItemClickListener)
}
