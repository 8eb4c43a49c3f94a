/*
 * Base for AppMetrica-only events: every subclass supplies just a name, carries no Bundle
 * parameters and goes only to the APP_METRICA type, since both members are final.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events

import android.os.Bundle

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType

abstract class BaseAppMetricaEvent : BaseAnalyticsEvent {

    final override val eventParams: Bundle
        get() = Bundle.EMPTY

    final override val types: List<EventType>
        get() = listOf(EventType.APP_METRICA)
}
