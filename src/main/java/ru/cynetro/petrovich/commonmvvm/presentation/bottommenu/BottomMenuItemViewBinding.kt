/*
 * Turns a RecyclerView holder into a HeaderBinding bound to that holder's itemView.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bottommenu

import androidx.recyclerview.widget.RecyclerView
import databinding.HeaderBinding

class BottomMenuItemViewBinding : (RecyclerView.ViewHolder) -> HeaderBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): HeaderBinding = HeaderBinding.bind(viewHolder.itemView)
}
