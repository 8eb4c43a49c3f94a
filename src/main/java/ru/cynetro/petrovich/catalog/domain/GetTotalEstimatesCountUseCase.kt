/*
 * Reports the total number of estimates by requesting one listing and returning its total field.
 */
package ru.cynetro.petrovich.catalog.domain

import estimates.di.EstimatesRepository
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimatesData

class GetTotalEstimatesCountUseCase(private val estimatesRepository: EstimatesRepository) : UseCaseUnary<NoParams, Int>() {

    override suspend fun execute(params: NoParams): Int {
        val listedEstimatesData: ListedEstimatesData = estimatesRepository.getListedEstimates(null, 1, null)
        // Only total is read; the listed items in the response are ignored.
        return listedEstimatesData.total
    }
}
