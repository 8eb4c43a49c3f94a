package domain.estimates

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class AddTordeTecUseCase(
    private val estimatesRepository: EstimatesRepository,
) : UseCaseUnary<AddTordeTecUseCase.Params, Unit>() {
    data class Params(
        val id: DeliveryPriceId,
        val products: List<AddProduct>,
        val analyticsInfo: AnalyticsInfo?,
        val screenName: ProductListAnalyticsName?,
        val promotionId: String?,
        val itemListName: String?,
    )

    /**
     * Only id and products reach the repository.
     */
    override suspend fun execute(params: Params) =
        estimatesRepository.addProducts(params.id, params.products)
}
