/*
 * A view holder for a video item in the media viewer. It inflates item_video_media against the
 * given RecyclerView.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ui.binding.FrameImageBinding
import ru.cynetro.petrovich.catalogcore.data.model.Video

class MediaVideoViewHolder(parent: RecyclerView, val onItemClick: (Video) -> Unit) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_video_media)) {

    /**
     * The binding is obtained through a property delegate, using this holder's own binding
     * factory.
     */
    val binding: FrameImageBinding by ViewBindingProperty(MediaVideoViewHolderBindingFactory())
}
