/*
 * Deletes an estimate by id in two steps: it first clears the estimate's entries in the local
 * product cache, then asks the repository to remove the estimate itself.
 */
package app.usecases

import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeleteEstimateUseCase(
    private val tordeTecStorage: EstimateProductCache,
    private val estimatesRepository: EstimatesRepository
) : UseCaseUnary<DeleteEstimateUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // If this call throws, removeEstimate below is never reached, so the estimate stays in the
        // repository.
        tordeTecStorage.clearEstimate(params.id)
        estimatesRepository.removeEstimate(params.id)
    }

    data class Params(
        val id: Long
    )
}
