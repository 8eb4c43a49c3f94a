/*
 * Changes the items of an existing estimate through updateEstimateItems.
 */
package domain.estimates

import app.estimate.model.Estimate
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty

class RemoveTordeTecUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<RemoveTordeTecUseCase.Params, Estimate>() {
    /**
     * The id is a raw Long, not an EstimateId. The list holds EstimateItemIdWithQty values, not
     * the ProductIdWithQty values used when adding.
     */
    data class Params(val id: Long, val products: List<EstimateItemIdWithQty>)

    /**
     * Unlike the Unit use cases here, this returns the repository's Estimate.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.updateEstimateItems(params.id, params.products)
}
