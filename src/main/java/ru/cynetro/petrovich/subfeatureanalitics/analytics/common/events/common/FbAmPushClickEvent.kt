package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmPushClickEvent(private val messageName: String) : BaseFireBaseAndAppMetricaEvent() {

    override fun getEventName() = "push_click"

    /**
     * "from" is always the fixed value "push".
     */
    override fun getParams() = listOf(
        "content" to messageName,
        "from" to "push"
    )
}
