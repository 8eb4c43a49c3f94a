package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import app.usecases.TordeTecPagingFactory

internal class TordeTecCall(
    private val viewModel: EstimateListViewModel,
    private val estimateId: Long,
    private val showLoading: Boolean,
    private val reloadProducts: Boolean,
    private val reloadServices: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.tordeTecPagingFactory.createPagingData(
            TordeTecPagingFactory.ProductsParams(estimateId) {
                // Only this call forwards showLoading; all flags are fixed at construction and
                // reused each time the callback runs.
                viewModel.loadEstimateItems(estimateId, showLoading, reloadProducts, reloadServices)
            }
        )
    }
}
