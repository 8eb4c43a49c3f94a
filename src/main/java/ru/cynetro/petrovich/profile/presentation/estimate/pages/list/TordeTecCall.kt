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
        return viewModel.getPagedTordeTecUseCase.createPagingData(
            TordeTecPagingFactory.Params(estimateId) {
                // After the last product the sections follow as the flags say (showLoading: the bro
                // products); all flags are fixed at construction and reused each time the callback runs.
                viewModel.loadByType(estimateId, showLoading, reloadProducts, reloadServices)
            }
        )
    }
}
