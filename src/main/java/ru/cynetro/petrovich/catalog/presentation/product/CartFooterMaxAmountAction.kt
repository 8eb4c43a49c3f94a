/*
 * When the footer reports the maximum amount, this shows the max-available error on the fragment
 * and then turns on the progress indicator of the footer's counter view.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class CartFooterMaxAmountAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMaxAvailableAmountError()
        fragment.binding.productCartFooterView.binding.productCartCounterViewInFooter.setProgressVisible(true)
    }
}
