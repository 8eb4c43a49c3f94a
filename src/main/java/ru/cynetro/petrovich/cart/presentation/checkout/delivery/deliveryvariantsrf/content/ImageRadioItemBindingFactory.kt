/*
 * Binds the image-radio row layout to a holder's item view, for use wherever a function from view
 * holder to binding is expected.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.content

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRadioItemBinding

class ImageRadioItemBindingFactory :
    (RecyclerView.ViewHolder) -> ImageRadioItemBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageRadioItemBinding {
        val root = viewHolder.itemView
        return ImageRadioItemBinding.bind(root)
    }
}
