/*
 * A function object that binds IconCardBinding to a view holder's existing itemView, without
 * inflating a new view.
 */
package ru.cynetro.petrovich.orders.presentation.order

import androidx.recyclerview.widget.RecyclerView
import Ek.IconCardBinding

class OrderQrCodeBindingFactory : (RecyclerView.ViewHolder) -> IconCardBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): IconCardBinding {
        return IconCardBinding.bind(viewHolder.itemView)
    }
}
