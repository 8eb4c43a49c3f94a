/*
 * Row holder for one metro station. The binding is made lazily from the already inflated itemView,
 * without inflating again.
 */
package ru.cynetro.petrovich.commonui.presentation.views.metrostation

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMetroStationBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.R

class MetroStationViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_metro_station)
) {
    val binding: ItemMetroStationBinding by lazy {
        ItemMetroStationBinding.bind(itemView)
    }
}
