/*
 * Defines the "delivery_address_commit" analytics event, sending the address type's analyticParam
 * under the "type" key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType

class FbAmCheckoutDeliveryAddressCommitEvent(
    private val type: CheckoutAddressAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "delivery_address_commit"

    /**
     * analyticParam is read each time params is accessed; it is not stored at construction.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("type" to type.analyticParam)
}
