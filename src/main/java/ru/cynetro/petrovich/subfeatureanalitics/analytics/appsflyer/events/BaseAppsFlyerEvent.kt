/*
 * Tags each subclass event with one type. Each read of types builds a new mutable list holding
 * only APPSFLYER, so edits to one returned list are not kept.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType

abstract class BaseAppsFlyerEvent : BaseAnalyticsEvent {

    override val types: MutableList<EventType> get() {
        return java.util.ArrayList<EventType>().apply {
            add(EventType.APPSFLYER)
        }
    }
}
