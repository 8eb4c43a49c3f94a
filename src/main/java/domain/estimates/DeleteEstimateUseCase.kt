/*
 * Deletes one estimate by handing its EstimateId to the repository's deleteEstimate. The result is
 * Unit.
 */
package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeleteEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<DeleteEstimateUseCase.Params, Unit>() {
    data class Params(val estimateId: EstimateId)

    override suspend fun execute(params: Params) =
        estimatesRepository.deleteEstimate(params.estimateId)
}
