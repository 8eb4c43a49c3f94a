/*
 * A RecyclerView row inflated from item_photo_with_number_remaining_photos that stores a File
 * click callback. Its ItemPhotoWithNumberRemainingPhotosBinding is created lazily from the item
 * view when binding is first accessed, not at construction.
 */
package catalog.viewholder

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.databinding.ItemPhotoWithNumberRemainingPhotosBinding
import ru.cynetro.petrovich.widgets.data.model.File

class FileWithNumberRemainingFilesViewHolder(
    parent: RecyclerView,
    private val onPhotoWithNumberRemainingClick: (file: File) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_photo_with_number_remaining_photos)) {

    val binding by viewBinding(ItemPhotoWithNumberRemainingPhotosBinding::bind)

}
