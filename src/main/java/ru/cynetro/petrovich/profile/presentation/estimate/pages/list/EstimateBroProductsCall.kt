package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.EstimateBroProductsPagingFactory

internal class EstimateBroProductsCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long,
    private val reloadProducts: Boolean,
    private val reloadServices: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.estimateBroProductsPagingFactory.createPagingData(
            EstimateBroProductsPagingFactory.BroProductsParams(estimateId) {
                // Calls loadEstimateItems with showLoading false, so a reload from this paging
                // source never shows the loading state.
                viewModel.loadEstimateItems(estimateId, false, reloadProducts, reloadServices)
            }
        )
    }
}
