/*
 * Builds the "sms_fill" analytics event, which has no parameters and needs no constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSmsFillEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "sms_fill"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
