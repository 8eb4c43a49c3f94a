/*
 * Works like the cart variant, except that the progress indicator it turns on is the estimate
 * counter's.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsMaxAmountErrorClickB(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMaxAvailableAmountError()
        fragment.binding.productContent.productActionButtonsView.binding.productEstimateCounterView.setProgressVisible(true)
    }
}
