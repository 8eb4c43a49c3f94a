/*
 * Hosts one order cart block: it inflates the cart layout and puts a nested product list inside,
 * filled by the given OrderProductAdapter. OrderDetailsAdapter sets the block title and submits
 * the products on each bind.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.presentation.order.content.products.OrderProductAdapter

class OrderCartViewHolder(
    parent: RecyclerView,
    val orderCartAdapter: OrderProductAdapter,
) : BaseViewHolder<OrderItem.CartItem>(parent.inflate(R.layout.item_order_cart)) {

    val binding by ViewBindingProperty(OrderCartViewBindingFactory())

    /**
     * OrderDetailsAdapter uses this as the block title's top padding when the cart is a return,
     * and uses 0 otherwise.
     */
    val padding8 by lazy(OrderCartViewHolderPadding8(this))

    init {
        with(binding.itemList) {
            // Without an animator, each submitList on the nested list changes the rows without
            // change animations.
            itemAnimator = null
            adapter = orderCartAdapter
            addDrawableSpacing(dividerLeftPadding = 15)
        }
    }
}
