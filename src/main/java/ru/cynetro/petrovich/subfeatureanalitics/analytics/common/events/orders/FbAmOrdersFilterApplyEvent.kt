/*
 * Reports an applied orders filter, flattening the chosen options into a single choice parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Применение фильтра
 */
class FbAmOrdersFilterApplyEvent(private val choice: List<String>) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "orders_filter_apply"

    /**
     * joinToString uses ", " by default, so ["new", "paid"] becomes "new, paid".
     */
    override val params: List<Pair<String, String>> get() = "choice".toParam(choice.joinToString())
}
