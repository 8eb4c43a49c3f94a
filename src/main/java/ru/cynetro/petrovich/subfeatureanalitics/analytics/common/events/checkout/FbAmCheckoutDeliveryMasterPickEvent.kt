/*
 * Defines the "delivery_master_pick" analytics event; like the other field-less events here, it
 * overrides only eventName and an empty params.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutDeliveryMasterPickEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "delivery_master_pick"

    override val params: List<Pair<String, Any>>
        get() = listOf()
}
