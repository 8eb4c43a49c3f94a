/*
 * Holds one interval tariff row of a checkout delivery list. It inflates its own item layout from
 * the parent and keeps the callbacks, status lookup and price formatter as public fields. The
 * separate click and checked-change listeners read the tariff click callback from those fields.
 */
package app.checkout.tariff

import android.view.ViewGroup
import checkout.delivery.CheckoutDeliveryTariffItem
import app.checkout.delivery2.CheckoutDeliveryDateTimeStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.databinding.ItemCheckoutIntervalTariffBinding

class CheckoutIntervalTariffViewHolder(
    parent: ViewGroup,
    val onTariffClick: (CheckoutDeliveryTariffItem, Int) -> Unit,
    val onTariffIntervalClick: (CheckoutDeliveryTariffItem) -> Unit,
    val getSelectedStatus: () -> CheckoutDeliveryDateTimeStatus?,
    val priceFormatter: PriceFormatter
) : BaseViewHolder<CheckoutDeliveryTariffItem>(parent.inflate(R.layout.item_checkout_interval_tariff)) {

    /**
     * The delegate resolves the binding lazily from the inflated item view the first time it is
     * read.
     */
    val binding by viewBinding<ItemCheckoutIntervalTariffBinding>()
}
