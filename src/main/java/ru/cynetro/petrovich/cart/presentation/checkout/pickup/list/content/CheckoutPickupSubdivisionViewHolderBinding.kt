/*
 * Turns a view holder into a view binding over its existing item view.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.content

import androidx.recyclerview.widget.RecyclerView

import app.binding.MetroStationItemBinding

//Здесь используем MetroStationItemBinding
class CheckoutPickupSubdivisionViewHolderBinding : (RecyclerView.ViewHolder) -> MetroStationItemBinding {
    /**
     * Binds to the already-inflated itemView without inflating anything, so that view must hold
     * the matching layout.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): MetroStationItemBinding {
        return MetroStationItemBinding.bind(viewHolder.itemView)
    }
}
