/*
 * Feeds a looping product media carousel: itemAt maps RecyclerView positions back onto the media
 * list, and videos and null items get video holders while others get image holders. Clicks pass
 * through wrappers that fire onAnyImageClick first.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import androidx.recyclerview.widget.RecyclerView
import productvideo.ProductVideoViewHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class ProductMediaAdapter() : BaseAdapter<MediaContentItem, RecyclerView.ViewHolder>() {
  var onPhotoClick: (List<MediaContentItem>, MediaContentItem) -> Unit = { _, _ -> }
  var onAnyImageClick: () -> Unit = { }

  // Positions wrap around the item list so the carousel appears endless.
  fun itemAt(position: Int): MediaContentItem? {
    // With three items, position 7 gives 7 % 3 = 1 and items[1], while position 6 gives index 0
    // and items.first(). An empty list makes the remainder throw ArithmeticException.
    val index = position % items.size
    return when {
      index <= 0 -> items.first()
      index >= items.size -> items.last()
      else -> items[index]
    }
  }


  /**
   * Both click wrappers call onAnyImageClick before the photo or video specific handler.
   */
  val onPhotoItemClick: (list: List<MediaContentItem>, item: MediaContentItem) -> Unit =
      { list, item ->
    onAnyImageClick()
    onPhotoClick(list, item)
  }

  var onVideoClick: (Video) -> Unit = { }
  val onVideoItemClick: (Video) -> Unit = { video ->
    onAnyImageClick()
    onVideoClick(video)
  }

  /**
   * Exposes twenty copies of the list, so three items give 60 positions. An empty list gives zero,
   * and then itemAt is never asked for a position.
   */
  override fun getItemCount(): Int = items.size * 20

  override fun getItemViewType(position: Int): Int {
    val item = itemAt(position)
    // This value must equal the one checked in onCreateViewHolder, which creates a
    // ProductVideoViewHolder for it.
    return if (item == null || item is MediaContentItem.Video) 2131558772
    else 2131558763
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ProductImageViewHolder -> {
        with(holder.binding) {
          val item = itemAt(position)
          root.load(imageUrl = item?.previewUrl, placeholderRes = R.drawable.ic_preview_placeholder)
        }
      }
      is ProductVideoViewHolder -> {
        // The cast holds because only videos and null items get the video view type.
        val item = itemAt(position) as MediaContentItem.Video?
        with(holder.binding) {
          root.setClickListener(ProductVideoViewHolderClickListener(item, holder))
          imageViewPreview.load(imageUrl = item?.previewUrl, placeholderRes = R.drawable.ic_preview_placeholder)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      2131558772 -> ProductVideoViewHolder(parent, onVideoItemClick)
      else -> ProductImageViewHolder(parent) {
        // The click gives a carousel position, which is mapped back to an item; the handler gets
        // the unwrapped list.
        itemAt(it)?.let {
          onPhotoItemClick(items, it)
        }
      }
    }
}
