/*
 * Shows the max-available-amount error, then turns on the progress indicator of the cart counter
 * in the action buttons block.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsMaxAmountErrorClickA(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMaxAvailableAmountError()
        fragment.binding.productContent.productActionButtonsView.binding.productCartCounterViewInBlock.setProgressVisible(true)
    }
}
