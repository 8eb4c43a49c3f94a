/*
 * Shows one service line of an order: its title, and either its formatted price or a label saying
 * the price is undefined.
 */
package app.orders.services

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.numeric.orZero
import app.orders.data.OrderDetailsProduct
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemOrderServiceBinding

class OrderServiceViewHolder(parent: RecyclerView, private val priceFormatter: PriceFormatter) :
    BaseViewHolder<OrderDetailsProduct>(parent.inflate(R.layout.item_order_service)) {

    private val binding by viewBinding<ItemOrderServiceBinding>()

    override fun bind(item: OrderDetailsProduct) = with(binding) {
        secondTextView.text = item.title
        // Only a sum of exactly zero counts as having no price. Any other value goes through
        // formatCurrency, so 0.01 is shown as a price.
        if (item.sum == 0.0) {
            firstTextView.setText(R.string.orders_price_undefined)
        } else {
            firstTextView.setText(priceFormatter.formatCurrency(item.sum.orZero(), false))
        }
    }
}
