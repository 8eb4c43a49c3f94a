/*
 * Row holder for an order's delivery time item: it inflates the delivery-time layout into the
 * list, exposes its views through a binding delegate and keeps a DateFormatters instance for the
 * code that fills the row. The same layout also backs the delivery address row.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderDeliveryTimeBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDeliveryTimeViewBindingFactory

class OrderDeliveryTimeViewHolder(
    parent: RecyclerView,
    val dateFormatter: DateFormatters
) :
    BaseViewHolder<OrderItem.DeliveryTimeItem>(parent.inflate(R.layout.item_order_delivery_time)) {
    val binding by viewBinding(OrderDeliveryTimeViewBindingFactory())
}
