package ru.cynetro.petrovich.catalog.presentation.product

private class CartFooterSupplyNotifyAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() =
        fragment.viewModel.run {
            // The requested-state check is passed to launchLoadData as its third argument.
            val unSubscribe = checkSupplyNotificationRequested(viewModel = this, productId = fragment.viewModel.productId)
            launchLoadData(mutableNotifyEvent, true, unSubscribe)
        }
}
