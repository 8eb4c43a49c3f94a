/*
 * Function object that binds a recycler row's itemView as an ImagePairBinding, called as
 * binder(viewHolder) for each row.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions.populartimes

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ImagePairBinding

class PickupPopularTimeViewHolderBinder : (RecyclerView.ViewHolder) -> ImagePairBinding {

  override fun invoke(viewHolder: RecyclerView.ViewHolder): ImagePairBinding {
    return ImagePairBinding.bind(viewHolder.itemView)
  }

}
