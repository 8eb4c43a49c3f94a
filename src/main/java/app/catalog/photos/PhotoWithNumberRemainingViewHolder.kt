package app.catalog.photos

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemPhotoWithNumberRemainingPhotosBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

/**
 * Inflates item_photo_with_number_remaining_photos and forces the root into a square whose side comes from sizeResId.
 */
class PhotoWithNumberRemainingViewHolder(
    parent: RecyclerView,
    private val onPhotoWithNumberRemainingClick: (UploadedPhoto) -> Unit,
    @DimenRes sizeResId: Int
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_photo_with_number_remaining_photos)) {

    private val binding: ItemPhotoWithNumberRemainingPhotosBinding by ViewBindingProperty { holder: PhotoWithNumberRemainingViewHolder ->
        ItemPhotoWithNumberRemainingPhotosBinding.bind(holder.itemView)
    }

    init {
        val context = binding.root.context
        // Converts the dimension to whole pixels, so every item gets the same integer side.
        val size = context.resources.getDimensionPixelSize(sizeResId)

        // The item is a square of the given dimension
        with(binding.root) {
            // Edits the inflated root's existing params and assigns them back so the view lays out
            // again with the new size.
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    /** The photo under the count of photos still to see; a tap opens them from this one. */
    fun bind(photo: UploadedPhoto, numberRemainingPhotos: Int) {
        binding.image.load(imageUrl = photo.urlThumb, placeholderRes = R.drawable.product_placeholder)
        binding.text.text = "+$numberRemainingPhotos"
        binding.root.setClickListener { onPhotoWithNumberRemainingClick(photo) }
    }
}
