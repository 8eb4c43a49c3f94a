package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.EstimateBroProductsPagingFactory

internal class EstimateBroProductsCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long,
    private val reloadProducts: Boolean,
    private val reloadServices: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.getPagedEstimateBroProductsUseCase.createPagingData(
            EstimateBroProductsPagingFactory.Params(estimateId) {
                // After the last bro product: no bro products again, the services as the flags say.
                viewModel.loadByType(estimateId, false, reloadProducts, reloadServices)
            }
        )
    }
}
