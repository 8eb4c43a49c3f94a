/*
 * A list row for one product video. It inflates item_product_video from the parent RecyclerView,
 * reaches its views through the viewBinding delegate, and keeps the onItemClick callback for a
 * video.
 */
package productvideo

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductVideoBinding
import ru.cynetro.petrovich.catalogcore.data.model.Video

class ProductVideoViewHolder(
    parent: RecyclerView,
    val onItemClick: (video: Video) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_video)) {

    val binding: ItemProductVideoBinding by viewBinding(ItemProductVideoBinding::bind)

}
