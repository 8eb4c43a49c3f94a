package ru.cynetro.petrovich.catalog.presentation.product

import operations.EstimateOperationResult

class EstimateOperationResultSuccessAction(
    private val fragment: ProductFragment,
    private val operationResult: EstimateOperationResult,
) : Function0<Unit> {
    override fun invoke() {
        // Opens the resulting estimate with its id, product count, creation time and title, in that order.
        val se = operationResult.estimate
        return fragment.viewModel.run {
            navigate(
                outDestinations.openProductDetails(
                    se.id,
                    se.countProducts,
                    se.created,
                    se.title,
                )
            )
        }
    }
}
