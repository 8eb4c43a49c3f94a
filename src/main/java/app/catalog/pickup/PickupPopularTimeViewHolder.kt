/*
 * Inflates item_popular_time into the parent RecyclerView and exposes its ImagePairBinding, which
 * PickupPopularTimeAdapter tints.
 */
package app.catalog.pickup

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ui.binding.ImagePairBinding

class PickupPopularTimeViewHolder(parent: RecyclerView) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_popular_time)) {

    val binding: ImagePairBinding by viewBinding(ImagePairBinding::bind)
}
