/*
 * Base for events sent to both Firebase and AppMetrica from one list of key/value pairs that
 * subclasses supply; the bundle and the map are rebuilt from params on each access.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events

import android.os.Bundle

import androidx.core.os.bundleOf

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

abstract class BaseFireBaseAndAppMetricaEvent : BaseAnalyticsEvent {
    abstract val params: List<Pair<String, Any?>>
    override val eventParams: Bundle
        get() = with(BaseFirebaseEvent) { bundleOf(*params.map { it.cutStringIfNeeded() }.toTypedArray()) }
    open val appMetricaParams: Map<String, Any?> get() = params.toMap()
    override val types: List<EventType>
        get() = listOf(EventType.FIREBASE, EventType.APP_METRICA)
}
