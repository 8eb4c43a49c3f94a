/*
 * Builds the "cart_add_coupon" analytics event, which has no parameters and needs no constructor
 * data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCartAddCouponEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "cart_add_coupon"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
