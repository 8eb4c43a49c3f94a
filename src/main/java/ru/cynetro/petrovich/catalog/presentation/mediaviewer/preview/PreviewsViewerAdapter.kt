/*
 * Adapter for the media viewer's preview strip: it picks a photo or video holder per item, loads
 * each preview and outlines the item held in selectedItem. selectImage moves that outline. Set
 * onItemClick before holders are created, since each holder keeps the function it was given.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class PreviewsViewerAdapter : BaseAdapter<MediaContentItem, RecyclerView.ViewHolder>() {
    var selectedItem: MediaContentItem? = null
    var onItemClick: (Int) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can switch on it directly.
        return when (getItem(position) as MediaContentItem) {
            is MediaContentItem.Video -> R.layout.item_video_viewer_preview
            is MediaContentItem.Photo -> R.layout.item_photo_viewer_preview
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BasePreviewViewHolder
        val item = items[position] as MediaContentItem
        // Selection is matched with equals, not by position.
        val isItemSelected = item == selectedItem

        with(holder) {
            imageView.load(item.previewUrl, R.drawable.ic_preview_placeholder)
            // The selected preview is highlighted with a border
            imageView.strokeWidth = if (isItemSelected) strokeSize else 0f
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_photo_viewer_preview -> PreviewPhotoViewHolder(parent, onItemClick)
            R.layout.item_video_viewer_preview -> PreviewVideoViewHolder(parent, onItemClick)
            else -> PreviewPhotoViewHolder(parent, onItemClick)
        }
    }

    /** Marks [item], the one at [index], as the one the viewer shows, and the one marked before as not. */
    fun selectImage(item: MediaContentItem, index: Int) {
        // This gives -1 when nothing was selected yet, and then only the new row is redrawn. For
        // example, moving from row 2 to row 5 rebinds row 2 without its border and row 5 with it.
        val previous = items.indexOf(selectedItem)
        selectedItem = item
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(index)
    }
}
