/*
 * Wraps a recycler row's item view in a SingleTextBinding, so adapter code can reach its single
 * text field.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.calltime.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding

class CallTimeValueBinder : (RecyclerView.ViewHolder) -> SingleTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): SingleTextBinding {
        return SingleTextBinding.bind(viewHolder.itemView)
    }
}
