/*
 * Shows a list of photo and video items and can repeat the list to fake endless scrolling. Each
 * position is folded onto the list by modulo. Each item's layout ID serves as its view type, and
 * that type picks the holder class. The callback properties are handed to holders only when the
 * holders are created, so they should be set before the list is shown.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class MediaViewerAdapter : BaseAdapter<MediaContentItem, RecyclerView.ViewHolder>() {

    var infiniteScroll = true
    var scaleListener: (Float) -> Unit = { }
    var onImageClick: () -> Unit = { }
    var onVideoClick: (Video) -> Unit = { }

    fun getItemAt(position: Int): MediaContentItem {
        // Wraps the position around the list, so with 3 items, position 7 maps to index 1. An
        // empty list divides by zero here.
        return items[position % items.size]
    }

    /**
     * When enabled, reports 20 copies of the list, so 3 items give 60 positions.
     */
    override fun getItemCount(): Int = if (infiniteScroll) items.size * 20 else items.size

    override fun getItemViewType(position: Int): Int {
        return when (getItemAt(position)) {
            is MediaContentItem.Photo -> R.layout.item_photo_media
            is MediaContentItem.Video -> R.layout.item_video_media
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaPhotoViewHolder -> {
                val item = getItemAt(position) as MediaContentItem.Photo
                // Zoom starts off on every bind, and the load-success callback turns it back on.
                holder.binding.root.setZoomable(false)
                holder.binding.root.run {
                    load(item.previewUrl, R.drawable.ic_gift, doOnSuccess = MediaPhotoViewHolderBind1(holder))
                    setClickListener(MediaPhotoViewHolderBind2(holder))
                }
            }
            is MediaVideoViewHolder -> {
                // This cast holds only because the view type came from this same position's item.
                val item = getItemAt(position) as MediaContentItem.Video
                holder.binding.imageViewPreview.load(item.previewUrl, R.drawable.ic_gift)
                holder.binding.root.setClickListener(MediaVideoViewHolderBind1(holder, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_video_media -> MediaVideoViewHolder(
                parent,
                onItemClick = onVideoClick
            )
            else -> MediaPhotoViewHolder(
                parent,
                onImageClick = onImageClick,
                onScaleChanged = scaleListener
            )
        }
    }
}
