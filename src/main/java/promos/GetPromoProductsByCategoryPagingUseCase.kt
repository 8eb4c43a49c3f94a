/*
 * Builds a paged flow of a promo's products within one category, set up like
 * GetPromoDataPagingUseCase but using PromoProductsByCategoryPagingSource. Every createPagingData
 * call makes a new source from Params and the two shared dependencies, wraps it in a pager with
 * pages of 40 and returns the pager's flow. The source gets dataCallback, which takes
 * PromoWithProductsByCategoryData.
 */
package promos

import androidx.paging.PagingData
import paging.PagingUseCase
import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData
import ru.cynetro.petrovich.promos.presentation.promo.PromoProductsByCategoryPagingSource

class GetPromoProductsByCategoryPagingUseCase constructor(
    private val promosRepository: PromosApi,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<GetPromoProductsByCategoryPagingUseCase.Params, PagingData<Product>>(0) {

    /**
     * categoryCode from Params is handed to the source as categoryId. Unlike the whole-promo
     * variant, no availability flag is passed.
     */
    override fun createPagingData(params: Params) =
        PagerFactory.createPager(
            PromoProductsByCategoryPagingSource(
                promosRepository = promosRepository,
                promoId = params.promoId,
                categoryId = params.categoryCode,
                sort = params.currentSort,
                filters = params.filteringProperties,
                dataCallback = params.dataCallback,
                updateProductsByWidgetsProductsUseCase = updateProductsByWidgetsProductsUseCase
            ),
            pageSize = 40
        ).flow

    /**
     * None of these fields has a default, so callers must always supply a category code. Sort and
     * filters may be null.
     */
    data class Params(
        val promoId: Long,
        val categoryCode: Long,
        val currentSort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (promoWithProducts: PromoWithProductsByCategoryData) -> Unit
    )
}
