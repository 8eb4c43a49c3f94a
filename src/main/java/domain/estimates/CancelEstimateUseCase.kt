/*
 * Cancels one estimate by passing its EstimateId to the repository's cancelEstimate.
 */
package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CancelEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<CancelEstimateUseCase.Params, Unit>() {
    data class Params(val id: EstimateId)

    /**
     * The result is Unit, and a failure comes from the repository.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.cancelEstimate(
            params.id
        )
}
