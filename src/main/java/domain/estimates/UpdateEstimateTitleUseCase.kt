package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UpdateEstimateTitleUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<UpdateEstimateTitleUseCase.Params, Unit>() {
    data class Params(
        val id: EstimateId,
        val title: EstimateTitle?,
    )

    /**
     * Repository order is title then id; a null title is forwarded unchanged.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.updateTitle(
            params.title,
            params.id
        )
}
