/*
 * Shows the checkout totals row, holding price and weight formatters. formatPrice turns an
 * optional price into display text.
 */
package checkoutoverview

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCheckoutOverviewTotalBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import app.viewholder.BaseViewHolder
import app.coupon.WeightFormatter

class CheckoutOverviewTotalViewHolder(parent: RecyclerView, val priceFormatter: PriceFormatter, val weightFormatter: WeightFormatter
) : BaseViewHolder<CheckoutOverviewItem.TotalItem> (parent.inflate(R.layout.item_checkout_overview_total)){

    val binding: ItemCheckoutOverviewTotalBinding by viewBinding()

    // A missing price and a zero price are shown as text instead of an amount
    fun formatPrice(price: Double?): String = when {
        // A null price means the total is unknown, and gets its own text instead of an amount.
        price == null -> itemView.context.getString(R.string.overview_item_total_price_unknown)
        // Only an exact 0.0 shows the free text. For example, 12.5 goes to formatCurrency with
        // false as the second argument.
        price == 0.0 -> itemView.context.getString(R.string.free)
        else -> priceFormatter.formatCurrency(price, false)
    }
}
