/*
 * Holds a metro row inflated from the image-and-text layout for the given RecyclerView, and
 * exposes its views through the viewBinding delegate.
 */
package catalog.pickupmetro

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ui.binding.LinearImageTextBinding

class PickupMetroStationViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.linear_image_text)) {

    val binding by viewBinding<LinearImageTextBinding>()
}
