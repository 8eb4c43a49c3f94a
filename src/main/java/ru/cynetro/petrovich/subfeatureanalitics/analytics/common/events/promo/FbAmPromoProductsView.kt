/*
 * Builds a view_item_list event for a promo's product list. The same title and products are shaped
 * twice: as an AppMetrica map and as a Bundle.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem

data class FbAmPromoProductsView(
    private val promoTitle: String,
    private val products: List<FbAmProductItem>
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "view_item_list"

    override val appMetricaParams: Map<String, Any>
        get() = mapOf(
            "item_list_name" to promoTitle,
            "items" to products.associateBy({ it.id }, { it.appMetricaParams })
        )

    override val eventParams: Bundle
        get() = bundleOf(
            "item_list_name" to promoTitle,
            "items" to products.map { it.bundle }
        )

    /**
     * Left empty because this event's data is carried by appMetricaParams and eventParams.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
