/*
 * Builds the "cart_loyalty_approve" analytics event, which has no parameters and needs no
 * constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCartLoyaltyApproveEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "cart_loyalty_approve"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
