/*
 * Row holder for an order status: it inflates the status layout into the parent list and reaches
 * its views through a binding delegate, with OrderStatus as the bound value type.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemOrderStatusBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderStatusViewBindingFactory
import ru.cynetro.petrovich.orderscore.data.model.OrderStatus

class OrderStatusViewHolder(parent: RecyclerView) :
    BaseViewHolder<OrderStatus>(parent.inflate(R.layout.item_order_status)) {
    val binding by viewBinding(OrderStatusViewBindingFactory())
}
