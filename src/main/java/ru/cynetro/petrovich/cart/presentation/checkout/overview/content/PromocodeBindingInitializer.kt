package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.databinding.ItemCheckoutOverviewPromocodeBinding

/** Binds the promo code row's views from its holder's item view. */
class PromocodeBindingInitializer : (RecyclerView.ViewHolder) -> ItemCheckoutOverviewPromocodeBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = ItemCheckoutOverviewPromocodeBinding.bind(viewHolder.itemView)
}
