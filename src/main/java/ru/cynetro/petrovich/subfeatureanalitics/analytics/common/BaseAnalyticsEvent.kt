package ru.cynetro.petrovich.subfeatureanalitics.analytics.common

import android.os.Bundle

/**
 * Event contract: a name, Bundle parameters, and the back ends receiving it.
 */
interface BaseAnalyticsEvent {
    val eventName: String
    val eventParams: Bundle
    val types: List<EventType>
}
