/*
 * Describes the favourite_sort_choice analytics event, sending the chosen sort title.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.favourite

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmFavouriteSortChoiceEvent(
    private val sortTitle: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "favourite_sort_choice"

    /**
     * The title goes under the choice key, the same key favourite_filter_apply uses, and is sent
     * unchanged.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(Pair(
           "choice", sortTitle
        ))
}
