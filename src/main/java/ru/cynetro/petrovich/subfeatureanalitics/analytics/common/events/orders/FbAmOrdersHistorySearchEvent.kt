/*
 * Reports a search in the order history, sending the entered term as search_term.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Поиск в истории заказов
 */
class FbAmOrdersHistorySearchEvent(private val searchTerm: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "order_history_search"

    /**
     * The term is sent exactly as given, with no trimming or length limit applied here.
     */
    override val params: List<Pair<String, String>> get() = "search_term".toParam(searchTerm)
}
