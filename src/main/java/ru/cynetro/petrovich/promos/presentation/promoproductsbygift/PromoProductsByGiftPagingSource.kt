/*
 * Loads pages of gift products for one promo and widget from the promos API. On the first page it
 * also passes the whole response to the callback. Each page's products go through the update use
 * case and are then returned to BasePagingSource.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import app.promos.PromosApi
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData

class PromoProductsByGiftPagingSource(
    private val promosRepository: PromosApi,
    private val promoId: Long,
    private val widgetId: Long,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
    private val dataCallback: (PromoWithProductsByGiftData) -> Unit
) : BasePagingSource<Product>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val data = promosRepository.getPromoWithProductsByGift(promoId, widgetId, page, pageSize)
        // Only page 0 reports the response, so later appended pages do not call the callback
        // again.
        if (page == 0) {
            dataCallback.invoke(data)
        }
        // Only the first productsByGift entry is paged, and the index access throws when that list
        // is empty. apply returns the same list after the use case has run on it.
        return data.productsByGift[0].products.apply {
            updateProductsByWidgetsProductsUseCase.execute(
                UpdateProductsByWidgetsProductsUseCase.Params(
                    this
                )
            )
        }
    }
}
