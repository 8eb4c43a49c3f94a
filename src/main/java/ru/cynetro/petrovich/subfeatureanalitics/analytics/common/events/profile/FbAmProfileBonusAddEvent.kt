/*
 * Describes the add-bonus action in the profile as an analytics event. It carries no parameters.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileBonusAddEvent() : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "profile_bonus_add"

    /**
     * The empty list means the event is logged by name alone.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
