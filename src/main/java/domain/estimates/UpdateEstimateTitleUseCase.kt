package domain.estimates

import app.estimate.model.Estimate
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UpdateEstimateTitleUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<UpdateEstimateTitleUseCase.Params, Estimate>() {
    data class Params(
        val id: Long,
        val title: String,
    )

    /**
     * Repository order is title then id: the estimate is copied under the new title.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.copyEstimate(
            params.title,
            params.id
        )
}
