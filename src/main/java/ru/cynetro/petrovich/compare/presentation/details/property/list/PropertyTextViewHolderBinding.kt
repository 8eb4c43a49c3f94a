/*
 * Maps a RecyclerView view holder to its text property item binding by binding the generated class
 * to the holder's item view.
 */
package ru.cynetro.petrovich.compare.presentation.details.property.list

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.compare.databinding.ItemComparePropetryTextBinding as ItemBinding

class PropertyTextViewHolderBinding : (RecyclerView.ViewHolder) -> ItemBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemBinding = ItemBinding.bind(viewHolder.itemView)
}
