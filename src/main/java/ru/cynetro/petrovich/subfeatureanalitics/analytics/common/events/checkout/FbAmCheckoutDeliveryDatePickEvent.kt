/*
 * Defines the "delivery_date_pick" analytics event. The date and time interval strings pass
 * through unchanged, and the deliveryType argument is sent under the "delivery_rate" key.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutDeliveryDatePickEvent(
    private val date: String,
    private val timeInterval: String,
    private val deliveryType: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "delivery_date_pick"

    override val params: List<Pair<String, Any>>
        get() = listOf("date" to date, "time_interval" to timeInterval, "delivery_rate" to deliveryType)
}
