/*
 * Click listener tied to one video item: any click passes that item's video to the holder's
 * onItemClick.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import android.view.View
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class MediaVideoViewHolderBind1(private val holder: MediaVideoViewHolder,
                          private val video: MediaContentItem.Video) :
    (View) -> Unit {
    override fun invoke(v: View) = holder.onItemClick(video.video)
}
