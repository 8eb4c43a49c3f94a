package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RemoveTordeTecUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<RemoveTordeTecUseCase.Params, EstimateDetailResult>() {
    data class Params(val id: EstimateId, val products: List<EstimateProductId>)

    /**
     * Unlike the Unit use cases here, this returns the repository's EstimateDetailResult.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.removeProducts(params.id, params.products)
}
