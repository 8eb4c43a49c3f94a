/*
 * Holds one delivery-variant row inflated from item_delivery_variant_rf into the given
 * RecyclerView, exposes that row's view binding, and turns a price into the text shown in the row.
 */
package app.delivery.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.date.DateLabelFormatter
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

class DeliveryVariantRfViewHolder(
    parent: RecyclerView,
    private val dateHelper: DateLabelFormatter,
    private val priceFormatter: PriceFormatter,
    val onItemClick: (DeliveryRfVariantsItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_delivery_variant_rf)) {

    val binding by ViewBindingProperty(DeliveryVariantRfViewBinder())

    /**
     * A price of exactly 0 shows the localized free label; any other value, such as 1500, goes to
     * formatCurrency as 1500.0.
     */
    fun formatPrice(price: Long) = when (price) {
        0L -> itemView.context.getString(R.string.free)
        else -> priceFormatter.formatCurrency(price.toDouble(), true)
    }
}
