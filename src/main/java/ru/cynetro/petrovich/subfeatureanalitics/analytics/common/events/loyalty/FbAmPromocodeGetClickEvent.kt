package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty

import app.support.AppUtils
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmPromocodeGetClickEvent(private val promocodeName: String): BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "promocode_get"
    /**
     * Narrowed to List<Pair<String, String>>. This is allowed because List is covariant, so it
     * still overrides params.
     */
    override val params: List<Pair<String, String>>
        get() = AppUtils.singletonPairList(
            "promocode_name", promocodeName
        )
}
