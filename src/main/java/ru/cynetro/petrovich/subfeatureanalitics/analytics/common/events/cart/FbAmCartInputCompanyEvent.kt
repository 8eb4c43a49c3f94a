/*
 * Builds the "company_add_new" analytics event, tagged with the kind of company input the caller
 * passes in.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartInputCompanyAnalyticType

class FbAmCartInputCompanyEvent(val type: CartInputCompanyAnalyticType) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "company_add_new"

    /**
     * Only the type's analyticTypeParamName string is sent under "type". The public type property
     * itself is not a parameter.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf("type" to type.analyticTypeParamName)
}
