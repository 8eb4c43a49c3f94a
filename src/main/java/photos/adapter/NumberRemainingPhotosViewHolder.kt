/*
 * Holder for the remaining-photos counter tile: inflates its layout into the given RecyclerView
 * and exposes a delegated view binding whose text PhotosAdapter2 sets.
 */
package photos.adapter

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.databinding.ItemNumberRemainingPhotosBinding

class NumberRemainingPhotosViewHolder(
    parent: RecyclerView
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_number_remaining_photos)
) {

    val binding: ItemNumberRemainingPhotosBinding by viewBinding()
}
