/*
 * Adds products with quantities to an existing estimate through the repository and returns its
 * AppendProductsToEstimateData result.
 */
package domain.estimates

import app.estimate.model.AppendProductsToEstimateData
import app.estimate.model.ProductIdWithQty
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class AddTordeTecUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<AddTordeTecUseCase.Params, AppendProductsToEstimateData>() {
    /**
     * Carries the estimate id and product list, along with optional analytics details, screen
     * name, promotion id and list name that execute does not pass along.
     */
    data class Params(
        val id: Long,
        val products: List<ProductIdWithQty>,
        val analyticsInfo: List<TordeTecAnalyticInfo>?,
        val screenName: FbAmAnalyticScreenName?,
        val promotionId: String?,
        val itemListName: String?,
    )

    /**
     * The result comes straight from addTordeTec, with no mapping or checks.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.addTordeTec(params.id, params.products)
}
