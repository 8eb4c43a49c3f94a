/*
 * Describes a push_click analytics event with the message name as content and a constant from
 * value of push.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmPushClickEvent(private val messageName: String) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "push_click"

    override val params get() = listOf(
        "content" to messageName,
        "from" to "push"
    )
}
