/*
 * Loads the marketing entities for a product in a section through GetMarketingProductsUseCase and
 * keeps only those whose id equals the requested MarketingEntitiesDataId, building the inner use
 * case's Params from productCode and sectionCode.
 */
package ru.cynetro.petrovich.catalog.domain

import javax.inject.Inject
import catalog.models.MarketingEntitiesData
import ru.cynetro.petrovich.catalogcore.data.model.MarketingEntitiesDataId
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetMarketingProductsWithFilteredByIdUseCase @Inject constructor(
    private val getMarketingProductsUseCase: GetMarketingProductsUseCase
) : UseCaseUnary<GetMarketingProductsWithFilteredByIdUseCase.Params, List<MarketingEntitiesData>>() {

    override suspend fun execute(params: Params): List<MarketingEntitiesData> {
        val marketingProductsParams =
            GetMarketingProductsUseCase.Params(params.productCode, params.sectionCode)
        // The whole list is fetched before filtering. If no entity matches, the result is an empty
        // list, and if several match, all are kept in their original order.
        return getMarketingProductsUseCase
            .execute(marketingProductsParams)
            .filter { params.marketingEntitiesDataId == it.id }
    }

    data class Params(
        val productCode: Long,
        val sectionCode: Long,
        val marketingEntitiesDataId: MarketingEntitiesDataId,
    )
}
