/*
 * Adapts a recycler view holder into an ImageBinding by binding that holder's item view.
 */
package ru.cynetro.petrovich.service.presentation.populartimes

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ImageBinding

class PopularTimeHolderViewBinding : (RecyclerView.ViewHolder) -> ImageBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageBinding = ImageBinding.bind(viewHolder.itemView)
}
