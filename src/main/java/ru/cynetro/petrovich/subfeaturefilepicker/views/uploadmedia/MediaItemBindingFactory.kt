/*
 * Maps a RecyclerView holder to a MediaItemBinding by binding the holder's item view, so it serves
 * as a plain function.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import androidx.recyclerview.widget.RecyclerView
import databinding.MediaItemBinding

class MediaItemBindingFactory : (RecyclerView.ViewHolder) -> MediaItemBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): MediaItemBinding {
        return MediaItemBinding.bind(viewHolder.itemView)
    }
}
