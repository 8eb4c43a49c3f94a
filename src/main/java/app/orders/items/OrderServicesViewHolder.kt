/*
 * Row holder for an order's services item: when created, it sets up the layout's inner list once,
 * with no item animator, added spacing and the supplied OrderServicesAdapter.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.orders.services.OrderServicesAdapter
import app.ui.extensions.addSpacing
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderServicesBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderServicesViewBindingFactory

class OrderServicesViewHolder(
    parent: RecyclerView,
    val serviceAdapter: OrderServicesAdapter
) :
    BaseViewHolder<OrderItem.ServicesItem>(parent.inflate(R.layout.item_order_services)) {
    val binding by viewBinding(OrderServicesViewBindingFactory())

    init {
        binding.itemList.apply {
            itemAnimator = null
            // Called in init, so the spacing is applied once per holder rather than on every bind
            // of a recycled row.
            addSpacing()
            adapter = serviceAdapter
        }
    }
}
