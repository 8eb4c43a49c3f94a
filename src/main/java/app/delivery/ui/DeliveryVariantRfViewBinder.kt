package app.delivery.ui

import ru.cynetro.petrovich.cart.databinding.ItemDeliveryVariantRfBinding

/** Binds the holder's own row view (item_delivery_variant_rf); no layout is inflated here. */
class DeliveryVariantRfViewBinder : (DeliveryVariantRfViewHolder) -> ItemDeliveryVariantRfBinding {
    override fun invoke(holder: DeliveryVariantRfViewHolder) = ItemDeliveryVariantRfBinding.bind(holder.itemView)
}
