/*
 * Asks the view model whether a supply notification is already requested for the current product.
 * It then passes that result as the unsubscribe argument to launchLoadData on the notify event.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class CartFooterSupplyNotifyAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.run {
            val unSubscribe = checkSupplyNotificationRequested(productId = fragment.viewModel.productId)
            launchLoadData(mutableNotifyEvent, true, unSubscribe)
        }
    }
}
