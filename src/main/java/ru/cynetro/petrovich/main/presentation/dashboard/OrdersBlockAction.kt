/*
 * Navigates to the orders destination taken from the view model's outDestinations.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class OrdersBlockAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigate(viewModel.outDestinations.ordersDestination())
    }
}
