/*
 * Builds the "company_add" analytics event, which has no parameters and needs no constructor data.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmRenbeVexSelectEvent : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "company_add"

    override val params: List<Pair<String, Any>>
        get() = emptyList()
}
