/*
 * Holds a page of orders with optional totals and paging parameters.
 */
package app.orders.data

import ru.cynetro.petrovich.orderscore.data.model.Order

data class OrdersData(
    val totals: OrdersTotals?,
    val params: OrdersParams?,
    val orders: List<Order>
)
