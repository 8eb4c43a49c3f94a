/*
 * Builds the filter-screen action by wrapping the settings, the current query (which may be null)
 * and the chosen filters into one OrderFilterArgsData.
 */
package orders.list

import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterArgsData

/** The orders list's own destinations. */
class OrdersListEmpty {
    fun toOrderFilter(settings: SettingsOrders, query: String?, filters: List<OrderFilter>) =
        OrderFilterFragmentAction(OrderFilterArgsData(settings, query, filters))
}
