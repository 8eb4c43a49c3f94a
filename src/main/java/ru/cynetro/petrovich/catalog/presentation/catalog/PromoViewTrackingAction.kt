/*
 * Logs a promo view event at most once per promo id, using the fragment's viewedPromos collection
 * as the shared record of promos already logged.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoViewEvent

class PromoViewTrackingAction(private val fragment: CatalogFragment) : (Promo, Int) -> Unit {
    override fun invoke(promoItem: Promo, position: Int) {
        val alreadyShownPromos = fragment.viewedPromos
        // The check uses promoId, while the event carries promoGuid, and the creative slot is the
        // position passed in.
        if (!alreadyShownPromos.contains(promoItem.promoId)) {
            fragment.analyticsManager.trackEvent(
                FbAmPromoViewEvent(
                    creativeSlot = position,
                    promotionId = promoItem.promoGuid,
                    promoTitle = promoItem.title,
                ),
            )
            // The id is recorded only after tracking, so the same promo shown again at any
            // position logs nothing.
            alreadyShownPromos.add(promoItem.promoId)
        }
    }
}
