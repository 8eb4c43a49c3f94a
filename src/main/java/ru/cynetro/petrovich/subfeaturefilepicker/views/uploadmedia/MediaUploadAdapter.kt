/*
 * Backs a RecyclerView of media upload tiles whose entries live in items. Each entry is bound as
 * an uploaded photo or video, and its MediaUploadStatus picks which of the progress, delete or
 * reload overlays is visible. Callbacks are handed to view holders when they are created.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.extensions.loadUri
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class MediaUploadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val VIEW_TYPE_ADD = 0
        const val VIEW_TYPE_MEDIA = 1
    }

    var items: ArrayList<Any> = ArrayList()
    var onAddClick: () -> Unit = {}
    var onRemoveItem: (Int) -> Unit = {}
    var onReloadItemClick: (item: MediaUploads.UploadedMediaItem) -> Unit = {}
    var itemsLimit = 5
    var onLimitChanged:(Boolean)->Unit={}

    /**
     * Returns a new list holding only the uploaded media entries of items and dropping any other
     * objects.
     */
    fun currentItems() = items.filterIsInstance<MediaUploads.UploadedMediaItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        items[position]
        // Every item is shown with the media view type
        return VIEW_TYPE_MEDIA
    }

    /**
     * Each holder keeps the callback values current at its creation, so reassigning onRemoveItem
     * or onReloadItemClick later does not reach holders already created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD -> AddMediaViewHolder(parent, onAddClick)
            else -> UploadedMediaViewHolder(parent, onRemoveItem, onReloadItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ADD) {
            val addViewHolder = holder as AddMediaViewHolder
            addViewHolder.binding.root.setClickListener { addViewHolder.onAddClick() }
        } else {
            val viewHolder = holder as UploadedMediaViewHolder
            // The cast means every entry bound here must be an UploadedMediaItem, or binding
            // throws.
            val item = items[position] as MediaUploads.UploadedMediaItem
            viewHolder.binding.run {
                // When file is null, no preview is loaded.
                item.file?.let { file ->
                    when(item){
                        is MediaUploads.UploadedMediaItem.UploadedPhoto -> {
                            // Photos are decoded directly by the ImageView, while videos go
                            // through the loadUri extension.
                            imageViewPreview.setImageURI(Uri.fromFile(file))

                        }
                        is MediaUploads.UploadedMediaItem.UploadedVideo -> {
                            imageViewPreview.loadUri(Uri.fromFile(file))
                        }
                    }
                }
                // The position is read when the click happens rather than at bind time, so it
                // follows later shifts in the list.
                frameLayoutDeleteItem.setOnClickListener { viewHolder.onDeleteClick(viewHolder.bindingAdapterPosition) }
                frameLayoutReload.setOnClickListener { viewHolder.onReloadClick(item) }
                // Each status shows one overlay: progress while UPLOADING, delete when DONE, and
                // reload on FAILURE, so a FAILURE item hides the progress and delete overlays.
                frameLayoutProgress.visibility = if (item.status == MediaUploadStatus.UPLOADING) View.VISIBLE else View.GONE
                frameLayoutDeleteItem.visibility = if (item.status == MediaUploadStatus.DONE) View.VISIBLE else View.GONE
                frameLayoutReload.visibility = if (item.status == MediaUploadStatus.FAILURE) View.VISIBLE else View.GONE
            }
        }
    }
}
