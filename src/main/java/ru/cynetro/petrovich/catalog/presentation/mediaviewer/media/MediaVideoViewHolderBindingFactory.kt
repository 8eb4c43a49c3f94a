/*
 * Builds a FrameImageBinding over the holder's item view, so the item view must have that
 * binding's layout.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import androidx.recyclerview.widget.RecyclerView
import ui.binding.FrameImageBinding

class MediaVideoViewHolderBindingFactory : (RecyclerView.ViewHolder) -> FrameImageBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): FrameImageBinding = FrameImageBinding.bind(viewHolder.itemView)
}
