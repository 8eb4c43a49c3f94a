package ru.cynetro.petrovich.catalog.presentation.product

import estimateoperations.EstimateOperationResult

class EstimateOperationResultSuccessAction(
    private val fragment: ProductFragment,
    private val operationResult: EstimateOperationResult,
) : Function0<Unit> {
    override fun invoke() {
        // Opens the resulting estimate with its id, product count, total and title, in that order.
        val se = operationResult.estimate
        return fragment.viewModel.run {
            navigate(
                screens.openProductDetails(
                    se.id,
                    se.productsCount,
                    se.total,
                    se.title,
                )
            )
        }
    }
}
