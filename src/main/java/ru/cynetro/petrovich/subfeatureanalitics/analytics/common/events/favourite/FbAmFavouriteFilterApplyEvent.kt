/*
 * Describes the favourite_filter_apply analytics event, which folds every chosen filter into one
 * choice parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.favourite

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmFavouriteFilterApplyEvent(private val filters: List<String>) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "favourite_filter_apply"
    /**
     * joinToString uses ", " as its separator, so the filters ["Price", "Brand"] become "Price,
     * Brand".
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(Pair(
            "choice", filters.joinToString())
        )
}
