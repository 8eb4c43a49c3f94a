/*
 * Function object that turns a recycler row into a LinearImageTextBinding by binding its itemView,
 * so callers write binder(viewHolder).
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions.metro

import androidx.recyclerview.widget.RecyclerView
import ui.binding.LinearImageTextBinding

class PickupMetroStationViewHolderBinder : (RecyclerView.ViewHolder) -> LinearImageTextBinding {

  override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearImageTextBinding {
    return LinearImageTextBinding.bind(viewHolder.itemView)
  }

}
