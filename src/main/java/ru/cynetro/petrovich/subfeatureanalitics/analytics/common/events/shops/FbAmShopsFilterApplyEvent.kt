/*
 * Defines the event sent when shop filters are applied, folding every chosen filter into one
 * "choice" parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.shops

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Применение фильтров магазинов
 */
class FbAmShopsFilterApplyEvent(
    val filters: Array<String>
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "shops_filter_apply"

    /**
     * joinToString uses its default ", " separator, so filters ["a", "b"] give choice "a, b".
     */
    override val params: List<Pair<String, String>>
        get() = listOf("choice" to filters.joinToString())
}
