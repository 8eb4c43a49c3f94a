package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.EstimateServicesPagingFactory

internal class EstimateServicesCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long,
    private val reloadServices: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.estimateServicesPagingFactory.createPagingData(
            EstimateServicesPagingFactory.ServicesParams(estimateId) {
                // Products are never reloaded from here; only reloadServices varies, and the
                // loading state is always off.
                viewModel.loadEstimateItems(estimateId, false, false, reloadServices)
            }
        )
    }
}
