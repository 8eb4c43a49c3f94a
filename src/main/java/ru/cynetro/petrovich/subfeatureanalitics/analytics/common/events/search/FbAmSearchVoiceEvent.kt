/*
 * Describes starting voice search; it carries only its fixed name and no data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmSearchVoiceEvent : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "search_voice"

    /**
     * Empty, so the event name alone marks the action.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
