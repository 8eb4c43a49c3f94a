package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentInfoBinding

/**
 * Row for an info item. It inflates order_payment_info and is read through the binding below.
 */
class OrderPaymentInfoViewHolder(parent: RecyclerView) : BaseViewHolder<OrderPaymentItem.InfoItem>(parent.inflate(R.layout.order_payment_info)){

    private val bindingDelegate = ViewBindingProperty(OrderPaymentInfoViewBinder())
    private val binding: ItemOrderPaymentInfoBinding by bindingDelegate
}
