/*
 * Row holder for an order's delivery address item: it reaches the inflated views through
 * OrderDeliveryAddressViewBindingFactory and sets the first text once, when the holder is created.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderDeliveryTimeBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDeliveryAddressViewBindingFactory

// Reuses the delivery time layout, only with its own title.
class OrderDeliveryAddressViewHolder(parent: RecyclerView) :
    BaseViewHolder<OrderItem.DeliveryAddressItem>(parent.inflate(R.layout.item_order_delivery_time)) {
    val binding by viewBinding(OrderDeliveryAddressViewBindingFactory())

    init {
        // Done in init because the title does not depend on the item, so each holder sets it once.
        binding.firstText.setText(R.string.order_delivery_address_title)
    }
}
