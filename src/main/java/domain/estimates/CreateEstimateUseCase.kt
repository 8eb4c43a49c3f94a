package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CreateEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<CreateEstimateUseCase.Params, Unit>() {

    /**
     * title and origin may be null; products are forwarded as given, even when empty.
     */
    data class Params(
        val title: EstimateTitle?,
        val products: List<AddEstimateProductItem>,
        val origin: EstimateDpId?,
    )

    override suspend fun execute(params: Params) =
        estimatesRepository.createEstimate(
            params.title,
            params.products,
            params.origin,
        )
}
