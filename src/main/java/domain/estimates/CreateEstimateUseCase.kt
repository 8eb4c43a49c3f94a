/*
 * Creates a new estimate from a title, a product list and an origin, and returns the Estimate that
 * the repository builds.
 */
package domain.estimates

import app.estimate.model.Estimate
import app.estimate.model.ProductIdWithQty
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin

class CreateEstimateUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<CreateEstimateUseCase.Params, Estimate>() {

    /**
     * Products are forwarded as given, even when empty.
     */
    data class Params(
        val title: String,
        val products: List<ProductIdWithQty>,
        val origin: CreateEstimateOrigin,
    )

    /**
     * Arguments go to createEstimate in the same order as in Params, and the Estimate comes back
     * without any change.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.createEstimate(
            params.title,
            params.products,
            params.origin,
        )
}
