package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentTotalBinding

/**
 * priceFormatter and weightFormatter are different types. weightFormatter is the app.coupon
 * PriceFormatter, despite the shared simple name.
 */
class OrderPaymentTotalViewHolder(parent: RecyclerView, private val priceFormatter: PriceFormatter, private val weightFormatter: app.coupon.PriceFormatter) :
    BaseViewHolder<OrderPaymentItem.TotalItem>(parent.inflate(R.layout.order_payment_total)) {

    private val bindingDelegate = ViewBindingProperty(OrderPaymentTotalViewBinder())
    private val binding: ItemOrderPaymentTotalBinding by bindingDelegate
}
