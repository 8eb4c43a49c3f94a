/*
 * Turns a RecyclerView view holder into a TripleTextBinding by handing the holder's itemView to
 * TripleTextBinding.bind, with no lookups of its own.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import androidx.recyclerview.widget.RecyclerView
import app.binding.TripleTextBinding

class CartAbsentHeaderBindingFactory : (RecyclerView.ViewHolder) -> TripleTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): TripleTextBinding =
        TripleTextBinding.bind(viewHolder.itemView)

}
