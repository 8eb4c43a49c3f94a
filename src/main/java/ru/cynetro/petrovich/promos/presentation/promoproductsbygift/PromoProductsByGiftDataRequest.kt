/*
 * Supplies the paged product flow for one promo and widget. It calls the view model's use case
 * with both ids and with a callback that writes the promo data into that same view model.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import promos.GetPromoProductsByGiftPagingUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import app.promos.gift.PromoProductsByGiftViewModel

class PromoProductsByGiftDataRequest(
    private val viewModel: PromoProductsByGiftViewModel,
    private val promoId: Long,
    private val widgetId: Long
) : () -> Flow<PagingData<Product>> {
    override fun invoke(): Flow<PagingData<Product>> {
        return viewModel.getPromoWithPagedProductsByGiftUseCase(
            GetPromoProductsByGiftPagingUseCase.Params(
                promoId,
                widgetId,
                PromoProductsByGiftDataCallback(viewModel)
            )
        )
    }
}
