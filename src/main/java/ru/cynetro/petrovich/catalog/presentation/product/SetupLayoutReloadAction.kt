/*
 * Runs the product loader again and sends its result to the product result holder.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class SetupLayoutReloadAction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launchLoadData(viewModel.mutableProductResult, true, viewModel.getProductLoader())
    }
}
