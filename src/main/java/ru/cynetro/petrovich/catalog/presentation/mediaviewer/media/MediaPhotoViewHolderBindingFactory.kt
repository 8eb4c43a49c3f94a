/*
 * Builds a PhotoBinding over the holder's item view, so the item view must have that binding's
 * layout.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import androidx.recyclerview.widget.RecyclerView
import ui.binding.PhotoBinding

class MediaPhotoViewHolderBindingFactory : (RecyclerView.ViewHolder) -> PhotoBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): PhotoBinding = PhotoBinding.bind(viewHolder.itemView)
}
