/*
 * Builds the default order filter list and looks up entries in such a list. buildFilters makes a
 * period group and a status group from string resources. It returns one date range plus two
 * unchecked status toggles. findDateRange and filterToggles then pull those two kinds back out of
 * a list and also accept null.
 */
package orders.filter

import ru.cynetro.petrovich.R

import android.content.Context
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter.OrderFilterDateRange
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter.OrderFilterToggle
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterGroup
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterToggleType

class OrderFilterFactory(val context: Context) {

    fun buildFilters(): List<OrderFilter> {
        val statusGroup = OrderFilterGroup(context.resources.getString(R.string.orders_status))
        val periodGroup = OrderFilterGroup(context.resources.getString(R.string.orders_period))
        // The date range comes first, with an empty title and both bounds null, followed by
        // in-progress and done toggles.
        return listOf(
            OrderFilterDateRange(group = periodGroup, "", null, null),
            OrderFilterToggle(
                group = statusGroup,
                title = context.resources.getString(R.string.orders_in_progress_filter),
                toggleType = OrderFilterToggleType.IN_PROGRESS,
                checked = false
            ),
            OrderFilterToggle(
                group = statusGroup,
                title = context.resources.getString(R.string.orders_done_filter),
                toggleType = OrderFilterToggleType.IS_DONE,
                checked = false
            )
        )
    }

        /**
         * Returns the first date range, or null when the list is null or has none.
         */
        fun findDateRange(list: List<OrderFilter>?): OrderFilterDateRange? {
            return list?.filterIsInstance<OrderFilterDateRange>()?.firstOrNull()
        }

        /**
         * A null list yields an empty list rather than null.
         */
        fun filterToggles(list: List<OrderFilter>?): List<OrderFilterToggle> {
            return list?.filterIsInstance<OrderFilterToggle>() ?: emptyList()
        }
}
