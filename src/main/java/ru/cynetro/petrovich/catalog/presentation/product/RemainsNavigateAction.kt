/*
 * Navigates to the stock destination from the view model's outDestinations.
 */
package ru.cynetro.petrovich.catalog.presentation.product

private class RemainsNavigateAction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(viewModel.outDestinations.toStock())
    }
}
