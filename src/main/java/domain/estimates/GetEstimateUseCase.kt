/*
 * Loads one estimate by its EstimateId. It returns the repository's EstimateDetailResult
 * unchanged.
 */
package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<GetEstimateUseCase.Params, EstimateDetailResult>() {

    data class Params(val estimateId: EstimateId)

    override suspend fun execute(params: Params) =
        estimatesRepository.getEstimate(params.estimateId)
}
