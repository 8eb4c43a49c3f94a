package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentHeaderBinding

/**
 * The status item uses the order_payment_header layout and its header binding, not a
 * status-specific one.
 */
class OrderPaymentStatusViewHolder(parent: RecyclerView) :
    BaseViewHolder<OrderPaymentItem.StatusItem>(parent.inflate(R.layout.order_payment_header)) {

    private val bindingDelegate = ViewBindingProperty(OrderPaymentHeaderViewBinder())
    private val binding: ItemOrderPaymentHeaderBinding by bindingDelegate

}
