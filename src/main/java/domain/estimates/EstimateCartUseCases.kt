package domain.estimates

import app.api.dto.EstimateIdRequest
import app.estimate.api.EstimateApi
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty

/** Adds the estimate's products to the cart. */
class EstimateCartMergeUseCase(private val estimateApi: EstimateApi) {
    suspend operator fun invoke(estimateId: Long) = estimateApi.mergeCart(EstimateIdRequest(estimateId))
}

/** Replaces the cart's contents with the estimate's products. */
class EstimateCartRewriteUseCase(private val estimateApi: EstimateApi) {
    suspend operator fun invoke(estimateId: Long) = estimateApi.rewriteCart(EstimateIdRequest(estimateId))
}

/** Sets the quantities of the estimate's items (zero takes one out) and gives the estimate as it now stands. */
class UpdateEstimateItemsUseCase(private val estimatesRepository: EstimatesRepository) {
    suspend operator fun invoke(estimateId: Long, items: List<EstimateItemIdWithQty>) =
        estimatesRepository.updateEstimateItems(estimateId, items)
}
