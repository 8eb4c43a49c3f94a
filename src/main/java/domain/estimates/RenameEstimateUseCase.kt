package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RenameEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<RenameEstimateUseCase.Params, Unit>() {
    data class Params(
        val id: EstimateId,
        val title: EstimateTitle?,
    )

    /**
     * The repository takes title before id, the reverse of Params; null is forwarded.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.renameEstimate(
            params.title,
            params.id
        )
}
