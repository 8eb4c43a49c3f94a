/*
 * Wraps a RecyclerView view holder's item view in an IdTextPairBinding, exposed as a plain
 * function type.
 */
package ru.cynetro.petrovich.cart.presentation.cart.discount

import androidx.recyclerview.widget.RecyclerView
import app.binding.IdTextPairBinding

class CartDiscountInfoBinder : (RecyclerView.ViewHolder) -> IdTextPairBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): IdTextPairBinding {
        return IdTextPairBinding.bind(viewHolder.itemView)
    }
}
