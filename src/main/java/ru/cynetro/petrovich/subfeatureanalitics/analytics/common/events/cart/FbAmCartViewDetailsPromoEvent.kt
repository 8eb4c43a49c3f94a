/*
 * Builds the "view_details_promo" analytics event, tagged with the discount type the caller passes
 * in.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartDiscountAnalyticType

class FbAmCartViewDetailsPromoEvent(val type: CartDiscountAnalyticType) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "view_details_promo"

    /**
     * Narrows the declared type to String pairs, which a Kotlin override of a read-only List
     * property allows. The type's analyticTypeParamName goes under "type".
     */
    override val params: List<Pair<String, String>>
        get() = listOf("type" to type.analyticTypeParamName)
}
