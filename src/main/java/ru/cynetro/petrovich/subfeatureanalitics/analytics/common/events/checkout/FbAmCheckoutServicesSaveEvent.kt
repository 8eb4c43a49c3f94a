/*
 * Describes a services_save analytics event for one checkout service's on/off choice.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutServicesSaveEvent(
    private val serviceKey: String,
    private val isEnabled: Boolean
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "services_save"

    /**
     * The service key itself becomes the parameter name, with its Boolean as the value.
     */
    override val params get() = listOf(
        serviceKey to isEnabled
    )
}
