/*
 * Shows uploaded photos in a row where one cell can carry the count of photos beyond those shown.
 * toItems turns a photo list into Item values, getItemViewType maps each Item subtype to a view
 * type, onCreateViewHolder builds the matching holder for that type, and onBindViewHolder casts
 * the holder back and binds it. The click callbacks are read when a holder is created, so they
 * should be set before the list first lays out.
 */
package ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import app.catalog.photos.PhotoWithNumberRemainingViewHolder
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class PhotosWithNumberRemainingPhotosAdapter :
    BaseAdapter<PhotosWithNumberRemainingPhotosAdapter.Item, RecyclerView.ViewHolder>() {

    var onPhotoClick: ((UploadedPhoto) -> Unit) = {}
    var onPhotoWithNumberRemainingClick: ((UploadedPhoto) -> Unit) = {}

    @DimenRes
    val sizeResId: Int = R.dimen.review_photo_size

    /**
     * Each value returned here must equal a key checked in onCreateViewHolder, or creation throws
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Item.UploadedPhotoWithNumberRemainingPhotosItem -> {
                2131558753
            }
            is Item.UploadedPhotoItem -> {
                R.layout.item_photo
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder class for this same Item
        // subtype.
        when (val item = items[position]) {
            is Item.UploadedPhotoItem -> {
                (holder as PhotoViewHolder)
                    .bind(item.uploadedPhoto)
            }
            is Item.UploadedPhotoWithNumberRemainingPhotosItem -> {
                (holder as PhotoWithNumberRemainingViewHolder)
                    .bind(item.uploadedPhoto, item.numberRemainingPhotos)
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2131558753 -> {
                PhotoWithNumberRemainingViewHolder(
                    parent,
                    onPhotoWithNumberRemainingClick,
                    sizeResId
                )
            }
            R.layout.item_photo -> {
                PhotoViewHolder(parent, onPhotoClick, sizeResId)
            }
            else -> throw IllegalStateException("Unsupported view type = $viewType")
        }
    }

    sealed class Item {
        data class UploadedPhotoItem(val uploadedPhoto: UploadedPhoto) : Item()

        data class UploadedPhotoWithNumberRemainingPhotosItem(
            val uploadedPhoto: UploadedPhoto,
            val numberRemainingPhotos: Int
        ) : Item()
    }

    companion object {

        /**
         * With 7 photos, the count item wraps photos[4] with 7 - 4 = 3, the plain items are
         * photos[0..3], and the result is [count item, p0, p1, p2, p3]. Five or fewer photos map
         * one-to-one, and an empty list gives an empty list.
         */
        fun toItems(photos: List<UploadedPhoto>): List<Item> {
            val maxNumberPhotosPerRow = 5
            return if (photos.size > maxNumberPhotosPerRow) {
                val uploadedPhotoWithNumberRemainingPhotosItem =
                    Item.UploadedPhotoWithNumberRemainingPhotosItem(
                        uploadedPhoto = photos[maxNumberPhotosPerRow - 1],
                        numberRemainingPhotos = photos.size - (maxNumberPhotosPerRow - 1)
                    )
                val items = photos.take(maxNumberPhotosPerRow - 1)
                    .map { Item.UploadedPhotoItem(it) }
                listOf(uploadedPhotoWithNumberRemainingPhotosItem) + items
            } else {
                photos.map { photo ->
                    Item.UploadedPhotoItem(uploadedPhoto = photo)
                }
            }
        }
    }
}
