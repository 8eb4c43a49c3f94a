/*
 * Function object that binds an ItemCheckboxBinding to a view holder's existing item view, without
 * inflating a layout.
 */
package ru.cynetro.petrovich.fav.presentation.filter

import androidx.recyclerview.widget.RecyclerView
import binding2.ItemCheckboxBinding

object ItemCheckboxBindingFactory : (RecyclerView.ViewHolder) -> ItemCheckboxBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = ItemCheckboxBinding.bind(viewHolder.itemView)
}
