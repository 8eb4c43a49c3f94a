/*
 * Function object that binds an ItemProductBinding onto a view holder's existing item view,
 * without inflating a new layout.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import androidx.recyclerview.widget.RecyclerView
import binding2.ItemProductBinding

class ItemProductBindingCreator : (RecyclerView.ViewHolder) -> ItemProductBinding {

    override fun invoke(it: RecyclerView.ViewHolder): ItemProductBinding {
        return ItemProductBinding.bind(it.itemView)
    }

}
