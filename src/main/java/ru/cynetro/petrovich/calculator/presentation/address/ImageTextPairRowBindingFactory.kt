/*
 * Builds an ImageTextPairRowBinding for a RecyclerView view holder by binding that holder's root
 * itemView, one binding per call.
 */
package ru.cynetro.petrovich.calculator.presentation.address

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTextPairRowBinding

class ImageTextPairRowBindingFactory : (RecyclerView.ViewHolder) -> ImageTextPairRowBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageTextPairRowBinding = ImageTextPairRowBinding.bind(viewHolder.itemView)
}
