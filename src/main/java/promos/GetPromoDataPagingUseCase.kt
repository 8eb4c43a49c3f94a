/*
 * Builds a paged flow of one promo's products. Each createPagingData call wraps a new
 * PromoProductsPagingSource, set up from Params, in a pager with pages of 40 and returns that
 * pager's flow. The repository and the widget-products use case are shared by every source this
 * class creates. Params carries the promo, availability flag, sort, filters and callback for each
 * request.
 */
package promos

import androidx.paging.PagingData
import paging.PagingUseCase
import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.presentation.promo.PromoProductsPagingSource

class GetPromoDataPagingUseCase constructor(
    private val promosRepository: PromosApi,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<GetPromoDataPagingUseCase.Params, PagingData<Product>>(0) {

    /**
     * Each call builds a new paging source, so a different sort or filter set only takes effect
     * through a new call with new Params.
     */
    override fun createPagingData(params: Params) =
        PagerFactory.createPager(
            PromoProductsPagingSource(
                promosRepository = promosRepository,
                promoId = params.promoId,
                isAvailable = params.onlyProducts,
                sort = params.currentSort,
                filters = params.filteringProperties,
                updateProductsByWidgetsProductsUseCase = updateProductsByWidgetsProductsUseCase,
                dataCallback = params.dataCallback
            ),
            pageSize = 40
        ).flow

    /**
     * onlyProducts defaults to null and reaches the source as isAvailable, while dataCallback is
     * handed to the source and takes PromoData.
     */
    data class Params(
        val promoId: Long,
        val onlyProducts: Boolean? = null,
        val currentSort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (promoWithProducts: PromoData) -> Unit
    )

}
