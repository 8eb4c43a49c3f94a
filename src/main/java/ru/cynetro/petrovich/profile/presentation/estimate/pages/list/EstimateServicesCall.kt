package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.EstimateServicesPagingFactory

internal class EstimateServicesCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long,
    private val reloadServices: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.getPagedEstimateServicesUseCase.createPagingData(
            EstimateServicesPagingFactory.Params(estimateId) {
                // After the last service only the bro services may follow, as reloadServices says.
                viewModel.loadByType(estimateId, false, false, reloadServices)
            }
        )
    }
}
