/*
 * Builds a paged flow of the products tied to a promo's gift. createPagingData wraps a new
 * PromoProductsByGiftPagingSource in a pager with pages of 40 and returns its flow. Only the promo
 * id, the product code and the callback come from Params, and no sort or filters reach the source.
 */
package promos

import androidx.paging.PagingData
import paging.PagingUseCase
import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftPagingSource

class GetPromoProductsByGiftPagingUseCase constructor(
    private val promosRepository: PromosApi,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<GetPromoProductsByGiftPagingUseCase.Params, PagingData<Product>>(0) {

    /**
     * productCode is passed to the source under the name widgetId.
     */
    override fun createPagingData(params: Params) =
        PagerFactory.createPager(
            PromoProductsByGiftPagingSource(
                promosRepository = promosRepository,
                promoId = params.promoId,
                widgetId = params.productCode,
                updateProductsByWidgetsProductsUseCase = updateProductsByWidgetsProductsUseCase,
                dataCallback = params.dataCallback
            ),
            pageSize = 40
        ).flow

    /**
     * dataCallback is given to the source and takes PromoWithProductsByGiftData.
     */
    data class Params(
        val promoId: Long,
        val productCode: Long,
        val dataCallback: (promoWithProducts: PromoWithProductsByGiftData) -> Unit
    )
}
