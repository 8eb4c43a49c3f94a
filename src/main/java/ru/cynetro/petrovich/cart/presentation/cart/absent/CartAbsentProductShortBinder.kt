/*
 * Binds a RecyclerView holder's itemView to an ImageDoubleTextBinding, so the item layout must
 * contain the views that binding expects.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageDoubleTextBinding

class CartAbsentProductShortBinder : (RecyclerView.ViewHolder) -> ImageDoubleTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageDoubleTextBinding {
        return ImageDoubleTextBinding.bind(
            viewHolder.itemView
        )
    }
}
