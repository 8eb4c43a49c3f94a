/*
 * Builds the "authorization_anon" analytics event, which has no parameters and needs no
 * constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.auth

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmNoAuthClickEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "authorization_anon"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
