package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import promos.GetPromoProductsByGiftPagingUseCase
import app.promos.gift.PromoProductsByGiftViewModel

class PromoProductsByGiftDataRequest(
    private val viewModel: PromoProductsByGiftViewModel,
    private val promoId: Long,
    private val widgetId: Long
) : () -> Any? {
    /**
     * Returns whatever the use case returns. The callback routes the first page's promo data into
     * the view model.
     */
    override fun invoke(): Any? {
        return viewModel.getPromoWithPagedProductsByGiftUseCase(
            GetPromoProductsByGiftPagingUseCase.Params(
                promoId,
                widgetId,
                PromoProductsByGiftDataCallback(viewModel)
            )
        )
    }
}
