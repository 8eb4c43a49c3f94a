/*
 * Defines the "pickup_base_save" analytics event from a pickup base type and a pickup source type,
 * each reduced to its analyticParam.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupBaseAnalyticType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupSourceAnalyticType

class FbAmCheckoutPickupBaseSaveEvent(
    private val baseType: CheckoutPickupBaseAnalyticType,
    private val sourceType: CheckoutPickupSourceAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "pickup_base_save"

    /**
     * The base type goes under "base_type", while the source type takes the plain "type" key; both
     * values are read on each access.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("base_type" to baseType.analyticParam, "type" to sourceType.analyticParam)
}
