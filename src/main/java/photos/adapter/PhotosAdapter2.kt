/*
 * Shows a list that mixes small photo tiles with a "+N" counter tile. Each item's layout resource
 * id doubles as its view type. So when a case is added, getItemViewType, onCreateViewHolder and
 * the casts in onBindViewHolder must be changed together.
 */
package photos.adapter

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class PhotosAdapter2: BaseAdapter<PhotosAdapter2.PhotosAdapterItem, RecyclerView.ViewHolder>() {

    sealed class PhotosAdapterItem {
        data class PhotoItem(val image: String?) : PhotosAdapterItem()
        data class NumberRemainingPhotosItem(val numberRemainingPhotos: Int) : PhotosAdapterItem()
    }

    /**
     * The when covers every case of the sealed class, so a new item type fails to compile here
     * until it is mapped to a layout.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PhotosAdapterItem.PhotoItem -> R.layout.item_photo_small
        is PhotosAdapterItem.NumberRemainingPhotosItem -> R.layout.item_number_remaining_photos
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is PhotosAdapterItem.PhotoItem -> {
                // Holds because onCreateViewHolder builds this class for the photo layout id.
                holder as PhotoSmallViewHolder
                val photo = item.image
                holder.binding.image.load(photo)
            }
            is PhotosAdapterItem.NumberRemainingPhotosItem -> {
                holder as NumberRemainingPhotosViewHolder
                val remainingText = item.numberRemainingPhotos
                // A count of 5 displays as "+5".
                holder.binding.text.text = "+$remainingText"
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_photo_small -> PhotoSmallViewHolder(parent)
            R.layout.item_number_remaining_photos -> NumberRemainingPhotosViewHolder(parent)
            else -> error("Unsupported view type = $viewType")
        }
    }
}
