package Rl

import app.estimate.model.Estimate
import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository

/** The estimate screen's estimate, loaded afresh; its cached products can be dropped before. */
class GetEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
    private val tordeTecStorage: EstimateProductCache,
) {
    fun clearStorage(estimateId: Long) = tordeTecStorage.clearEstimate(estimateId)

    suspend operator fun invoke(estimateId: Long): Estimate = estimatesRepository.getEstimate(estimateId)
}
