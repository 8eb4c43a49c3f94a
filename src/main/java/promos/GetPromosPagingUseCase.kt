/*
 * Builds the paged flow of the promo list. Each createPagingData call makes a new
 * PromosPagingSource from the repository and analytics manager, wraps it in a pager with pages of
 * 40 and returns its flow.
 */
package promos

import androidx.paging.PagingData
import paging.PagingUseCase
import ru.cynetro.petrovich.commoncore.data.model.Promo
import app.promos.PromosApi
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.promos.presentation.promos.PromosPagingSource
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import validation3.NoParams

class GetPromosPagingUseCase constructor(
    private val promosRepository: PromosApi,
    private val analyticsManager: AnalyticsManager
) : PagingUseCase<NoParams, PagingData<Promo>>(0) {

    /**
     * NoParams carries no values, so every call sets up an identical source, and a fresh list load
     * only starts with a new call.
     */
    override fun createPagingData(params: NoParams) =
        PagerFactory.createPager(
            PromosPagingSource(
                promosRepository = promosRepository,
                analyticsManager = analyticsManager
            ),
            pageSize = 40
        ).flow

}
