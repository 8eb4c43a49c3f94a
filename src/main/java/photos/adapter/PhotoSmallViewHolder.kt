/*
 * Holder for one small photo tile: inflates its layout into the given RecyclerView and exposes a
 * delegated view binding whose image PhotosAdapter2 loads.
 */
package photos.adapter

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.databinding.ItemPhotoSmallBinding

class PhotoSmallViewHolder(
    parent: RecyclerView
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_photo_small)
) {

    val binding: ItemPhotoSmallBinding by viewBinding()
}
