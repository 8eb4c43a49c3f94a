/*
 * Wraps a RecyclerView view holder's item view in an ImageBinding, exposed as a plain function
 * type.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.term

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding

class CartProductTermImageBinder : (RecyclerView.ViewHolder) -> ImageBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = ImageBinding.bind(viewHolder.itemView)
}
