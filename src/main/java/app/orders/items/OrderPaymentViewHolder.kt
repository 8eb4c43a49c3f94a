/*
 * Row holder for an order's payment item: when created, it inflates the payment layout and
 * attaches the given OrderPaymentAdapter to the layout's inner RecyclerView.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderPaymentViewBindingFactory
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentAdapter

class OrderPaymentViewHolder(
    parent: RecyclerView,
    val paymentAdapter: OrderPaymentAdapter
) : BaseViewHolder<OrderItem.PaymentItem>(parent.inflate(R.layout.item_order_payment)) {
    val binding by viewBinding(OrderPaymentViewBindingFactory())

    init {
        binding.recyclerView.apply {
            // With no item animator, nested list updates appear without add, remove or change
            // animations.
            itemAnimator = null
            adapter = paymentAdapter
        }
    }
}
