/*
 * Builds the analytics event for turning notifications on. It gives the shared Firebase and
 * AppMetrica base a fixed event name and the screen the action came from.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.notifications

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * Включение уведомлений
 */
class FbAmNotificationOnEvent(private val screen: FbAmAnalyticScreenName) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "notification_on"

    /**
     * This getter runs again on every read, so screen.screenName is fetched each time the params
     * are requested, not captured when the event is constructed.
     */
    override val params: List<Pair<String, Any?>> get() = "screen_name".toParam(screen.screenName)
}
