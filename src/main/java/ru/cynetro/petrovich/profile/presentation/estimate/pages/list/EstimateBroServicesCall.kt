/*
 * Builds the paged bro services for one estimate; its Params get no callback, so reaching the end
 * starts no further loadByType.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.EstimateBroServicesPagingFactory

internal class EstimateBroServicesCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.getPagedEstimateBroServicesUseCase.createPagingData(
            EstimateBroServicesPagingFactory.Params(estimateId)
        )
    }
}
