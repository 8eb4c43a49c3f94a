/*
 * Shows whether the order is paid: bind writes one of two string resources, chosen by isPaid, into
 * the payment value text view.
 */
package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import Ek.OrderPaymentHeaderBinding
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentStatusBindingFactory

class OrderPaymentStatusViewHolder(parent: RecyclerView) :
    BaseViewHolder<OrderPaymentItem.Status>(parent.inflate(R.layout.order_payment_header)) {

    /**
     * Here the factory is passed as an object, whereas the button and field holders construct a
     * new one.
     */
    private val bindingDelegate = ViewBindingProperty(OrderPaymentStatusBindingFactory)
    private val binding: OrderPaymentHeaderBinding by bindingDelegate

    override fun bind(item: OrderPaymentItem.Status) =
        binding.textViewPaymentValue.setText(if (item.isPaid) R.string.order_paid else R.string.order_not_paid)
}
