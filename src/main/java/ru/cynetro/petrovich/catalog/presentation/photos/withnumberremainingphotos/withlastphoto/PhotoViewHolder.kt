/*
 * Shows one uploaded photo as a square image whose side comes from a dimension resource. The size
 * is applied once, when the holder is created, while bind loads the large image URL with a
 * placeholder and sets a click listener for the photo it was given, so a recycled holder reports
 * whichever photo it was last bound to.
 */
package ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemPhotoBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class PhotoViewHolder(parent: RecyclerView,
                      val onPhotoClick: (UploadedPhoto) -> Unit,
                      @DimenRes sizeResId: Int) :
    RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_photo)
) {

    val bindingDelegate =
        ViewBindingProperty { viewHolder: RecyclerView.ViewHolder -> ItemPhotoBinding.bind(viewHolder.itemView) }
    val binding by bindingDelegate

    init {
        // getDimensionPixelSize converts the dimension to whole pixels, and that one value is used
        // for both width and height.
        val size = binding.root.context.resources.getDimensionPixelSize(sizeResId)

        binding.shapeableImageViewPhoto.apply {
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    fun bind(image: UploadedPhoto) {
        binding.shapeableImageViewPhoto.apply {
            load(
                imageUrl = image.urlLarge,
                placeholderRes = R.drawable.product_placeholder
            )
            setClickListener { onPhotoClick(image) }
        }
    }
}
