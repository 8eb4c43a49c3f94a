/*
 * Row holder for an order's pickup item: it inflates the pickup layout, exposes its views through
 * a binding delegate and carries two callbacks, one taking a GeoPoint for a route and one taking a
 * warehouse id and a warehouse group id.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPickupBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderPickupViewBindingFactory

class OrderPickupViewHolder(
    parent: RecyclerView,
    val onRouteClickListener: (GeoPoint) -> Unit,
    val onFenvaLinClickListener: (warehouseId: String, warehouseGroupId: String) -> Unit
) : BaseViewHolder<OrderItem.PickupItem>(parent.inflate(R.layout.item_order_pickup)) {
    val binding by viewBinding(OrderPickupViewBindingFactory())
}
