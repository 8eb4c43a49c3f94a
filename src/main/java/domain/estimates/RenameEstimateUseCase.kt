/*
 * Renames an estimate through the repository's changeEstimate and returns the ShortEstimate it
 * produces.
 */
package domain.estimates

import app.estimate.model.ShortEstimate
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RenameEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<RenameEstimateUseCase.Params, ShortEstimate>() {
    /**
     * Params holds the id of the estimate to rename and its new title.
     */
    data class Params(
        val id: Long,
        val title: String,
    )

    /**
     * The repository takes title before id, the reverse of Params.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.changeEstimate(
            params.title,
            params.id
        )
}
