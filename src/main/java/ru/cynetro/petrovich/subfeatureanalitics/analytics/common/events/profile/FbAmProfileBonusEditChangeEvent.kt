/*
 * Describes a change made while editing the profile bonus as an analytics event. It sends no
 * parameters.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileBonusEditChangeEvent() : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "profile_bonus_edit_change"

    /**
     * An empty parameter list, so only the event name is logged.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
