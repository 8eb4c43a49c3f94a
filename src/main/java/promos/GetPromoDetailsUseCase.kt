/*
 * Fetches one promo through the repository, taking only the promo id and filters from the caller.
 * The extra overload reduces that response to its filters and total for the filter screen.
 */
package promos

import app.promos.PromosApi
import catalog.usecase.CategoryCatalogData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.promos.data.model.PromoData

class GetPromoDetailsUseCase constructor(
    private val promosRepository: PromosApi
) : UseCaseUnary<GetPromoDetailsUseCase.Params, PromoData>() {

    /**
     * The fixed 0 and 1 and the two nulls are the same on every call, so only the promo id and
     * filters vary.
     */
    override suspend fun execute(params: Params) =
        promosRepository.getPromo(
            params.promoId,
            null,
            0,
            1,
            null,
            params.filteringProperties
        )

    /** The filter screen's call: the promo's filters and the count of products they leave. */
    suspend fun execute(promoId: Long, filters: Map<String, String>?) =
        execute(Params(promoId, filters)).let { CategoryCatalogData(it.filters, it.total) }

    data class Params(
        val promoId: Long = 0,
        val filteringProperties: Map<String,String>? = null
    )
}
