/*
 * Produces a ContactDetailsBinding for any RecyclerView holder by binding its item view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderContactDetailsBinding as ContactDetailsBinding

class OrderContactDetailsViewBindingFactory : (RecyclerView.ViewHolder) -> ContactDetailsBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ContactDetailsBinding {
        val rootView = viewHolder.itemView
        // Binding looks up the layout's child views by id and throws if a required one is absent.
        val binding = ContactDetailsBinding.bind(rootView)
        return binding
    }
}
