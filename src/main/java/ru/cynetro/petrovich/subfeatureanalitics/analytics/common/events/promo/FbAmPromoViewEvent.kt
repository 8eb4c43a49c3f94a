/*
 * Builds a view_promotion event from the slot, the promotion id and an item list, shaped both as a
 * Bundle and as an AppMetrica map. Both shapes read the same items. These are the given products
 * or, when there are none, one item made from the promotion id and title, so the list is never
 * empty.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmFakePromoItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.BaseFnAmBaseParamsModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem

data class FbAmPromoViewEvent(
    private val creativeSlot: Int,
    private val promotionId: String,
    private val promoTitle: String,
    private val products: List<FbAmProductItem> = emptyList()
) : BaseFireBaseAndAppMetricaEvent() {

    // Falls back to a single placeholder item built from the promo when there are no products
    private val fbAmProductItems: List<BaseFnAmBaseParamsModel> get() = products.ifEmpty {
        createFbAmFakePromoItem()
    }

    override val eventName: String
        get() = "view_promotion"

    override val eventParams: Bundle
        get() = bundleOf(
            "creative_slot" to creativeSlot.toString(),
            "promotion_id" to promotionId,
            "items" to fbAmProductItems.map { it.bundle }
        )

    override val appMetricaParams: Map<String, Any>
        get() = mapOf(
            "creative_slot" to creativeSlot.toString(),
            "promotion_id" to promotionId,
            "items" to fbAmProductItems.associateBy({ it.id }, { it.appMetricaParams })
        )

    override val params: List<Pair<String, Any>>
        get() = emptyList()

    /**
     * Returns a one-element list so it can stand in for products inside ifEmpty.
     */
    private fun createFbAmFakePromoItem() = listOf(
        FbAmFakePromoItem(
            promotionId,
            promoTitle
        )
    )
}
