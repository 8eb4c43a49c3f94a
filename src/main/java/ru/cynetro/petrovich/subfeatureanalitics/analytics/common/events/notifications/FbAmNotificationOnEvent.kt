package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.notifications

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * Включение уведомлений
 */
class FbAmNotificationOnEvent(private val screen: FbAmAnalyticScreenName) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String = "notification_on"

    /**
     * Uses the same screen_name key as notification_off, so both events can be split by screen
     * alike.
     */
    override fun getParams(): List<Pair<String, Any?>> = "screen_name".toParam(screen.screenName)
}
