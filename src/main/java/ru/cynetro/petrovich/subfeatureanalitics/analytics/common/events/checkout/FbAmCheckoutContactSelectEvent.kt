/*
 * Defines the "contacts_save" analytics event; it holds no fields, so every instance reports the
 * same name and empty params.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutContactSelectEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "contacts_save"

    override val params: List<Pair<String, Any>>
        get() = listOf()
}
