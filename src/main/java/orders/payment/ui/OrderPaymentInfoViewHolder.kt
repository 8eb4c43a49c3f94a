/*
 * Shows an informational notice: a title string resource in the first label and a message in the
 * second. The payment deadline and refund notices carry their own message text, while the
 * processing state has a title only.
 */
package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import Ek.OrderPaymentInfoBinding
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentInfoBindingFactory as OrderPaymentInfoViewBinder

class OrderPaymentInfoViewHolder(parent: RecyclerView) : BaseViewHolder<OrderPaymentItem.InfoItem>(parent.inflate(R.layout.order_payment_info)){

    private val bindingDelegate = ViewBindingProperty(OrderPaymentInfoViewBinder())
    private val binding: OrderPaymentInfoBinding by bindingDelegate

    override fun bind(item: OrderPaymentItem.InfoItem) {
        val (title, message) = when (item) {
            is OrderPaymentItem.InfoItem.PayTill -> R.string.order_pay_till to item.message
            is OrderPaymentItem.InfoItem.Refund -> R.string.order_refund_notice to item.message
            // The empty string clears any message left by a previously bound item.
            OrderPaymentItem.InfoItem.ProcessingOrder -> R.string.order_processing to ""
        }
        binding.firstLabel.setText(title)
        binding.secondLabel.text = message
    }
}
