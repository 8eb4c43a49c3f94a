/*
 * A no-op callback that accepts an order and leaves it unused.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.orderscore.data.model.Order

object DashboardBlockAdapterOnOrderClick : (Order) -> Unit {
    override fun invoke(order: Order) {
    }
}
