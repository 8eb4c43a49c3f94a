/*
 * Fetches one page of promos from PromosApi for BasePagingSource and sends a view event for the
 * first page.
 */
package ru.cynetro.petrovich.promos.presentation.promos

import app.promos.PromosApi
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbPromoViewEvent

class PromosPagingSource(
    private val promosRepository: PromosApi,
    private val analyticsManager: AnalyticsManager,
) : BasePagingSource<Promo>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Promo> {
        val promosData = promosRepository.getPromos(page, pageSize)
        // Only page 0 tracks, so page 1 sends nothing. The event follows the request, so if
        // getPromos throws, no event is sent.
        if (page == 0) analyticsManager.trackEvent(MbPromoViewEvent())
        return promosData.promos
    }
}
