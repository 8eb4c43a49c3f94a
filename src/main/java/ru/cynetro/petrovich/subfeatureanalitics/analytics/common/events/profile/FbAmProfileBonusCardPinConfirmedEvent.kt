/*
 * Describes confirming the bonus card PIN as an analytics event. Only the event name is reported.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProfileBonusCardPinConfirmedEvent() : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "bonus_card_pincode"

    /**
     * No parameters are sent, so nothing about the PIN itself leaves this class.
     */
    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
