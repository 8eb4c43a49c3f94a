/*
 * Wraps the view model's paged estimates request as a no-argument function, calling pagedData with
 * NoParams on each invoke.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import validation3.NoParams

class GetEstimatesLambda(private val viewModel: AddToEstimateViewModel): Function0<Any?> {
    override fun invoke(): Any? {
        return viewModel.getPagedEstimatesUseCase.pagedData(NoParams)
    }
}
