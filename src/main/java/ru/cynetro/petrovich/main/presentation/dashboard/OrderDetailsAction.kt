/*
 * Navigates to the order details destination for the given order, passed through as received.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.orderscore.data.model.Order

class OrderDetailsAction(private val viewModel: DashboardViewModel) :
    (Order) -> Unit {
    override fun invoke(order: Order) {
        viewModel.navigate(viewModel.outDestinations.orderDetailsDestination(order))
    }
}
