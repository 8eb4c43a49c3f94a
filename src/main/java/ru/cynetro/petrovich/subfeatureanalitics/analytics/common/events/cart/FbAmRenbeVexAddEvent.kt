/*
 * Builds an analytics event named "use_loyalty_bonuses", which has no parameters and needs no
 * constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmRenbeVexAddEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "use_loyalty_bonuses"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
