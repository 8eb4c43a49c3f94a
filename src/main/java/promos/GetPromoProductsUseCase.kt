/*
 * Fetches a promo's products in one category through getPromoWithProductsByCategory, with fixed 0,
 * 1 and null arguments. An overload keeps just the filters and total for the filter screen.
 */
package promos

import app.promos.PromosApi
import catalog.usecase.CategoryCatalogData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData

class GetPromoProductsUseCase constructor(
    private val promosRepository: PromosApi
) : UseCaseUnary<GetPromoProductsUseCase.Params, PromoWithProductsByCategoryData>() {

    /**
     * Only the promo id, category code and filters vary here, and the 0, 1 and null arguments are
     * the same on every call.
     */
    override suspend fun execute(params: Params) =
        promosRepository.getPromoWithProductsByCategory(
            params.promoId,
            params.categoryCode,
            0,
            1,
            null,
            params.filteringProperties
        )

    /** The filter screen's call: the filters of the promo's section and the count they leave. */
    suspend fun execute(promoId: Long, sectionId: Long, filters: Map<String, String>?) =
        execute(Params(promoId, sectionId, filters)).let { CategoryCatalogData(it.filters, it.total) }

    /**
     * The defaults of 0 and null let Params be built with no arguments. The overload above passes
     * its sectionId in as categoryCode.
     */
    data class Params(
        val promoId: Long = 0,
        val categoryCode: Long = 0,
        val filteringProperties: Map<String,String>? = null
    )
}
