/*
 * Shows the order's total row. The second label always gets the same title resource. For Own, the
 * first label gets the formatted price. For Another, it gets a pluralised product count instead of
 * a sum.
 */
package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import Ek.OrderPaymentTotalBinding
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentTotalBindingFactory

class OrderPaymentTotalViewHolder(parent: RecyclerView, private val priceFormatter: PriceFormatter, private val weightFormatter: app.coupon.WeightFormatter) :
    BaseViewHolder<OrderPaymentItem.TotalItem>(parent.inflate(R.layout.order_payment_total)) {

    private val bindingDelegate = ViewBindingProperty(OrderPaymentTotalBindingFactory)
    private val binding: OrderPaymentTotalBinding by bindingDelegate

    /** The order's total: its sum (the first label) under the total's title. */
    override fun bind(item: OrderPaymentItem.TotalItem) {
        binding.secondLabel.setText(R.string.order_payment_total)
        // For Own a null price leaves the label empty; for Another the count both selects the
        // plural form and is inserted into it.
        binding.firstLabel.text = when (item) {
            is OrderPaymentItem.TotalItem.Own -> item.price?.let { priceFormatter.formatCurrency(it, false) }.orEmpty()
            is OrderPaymentItem.TotalItem.Another -> itemView.resources.getQuantityString(R.plurals.order_products, item.productCount, item.productCount)
        }
    }
}
