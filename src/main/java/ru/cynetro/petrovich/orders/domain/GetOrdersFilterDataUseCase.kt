/*
 * Builds the filter state for the orders screen: it takes the date range and the in-progress and
 * done toggles from the current filters, asks the repository for the matching orders, and returns
 * those filters with the resulting count. When the changed filter is one of the toggles, it
 * overrides the stored toggle of the same type, so the count reflects its new state.
 */
package ru.cynetro.petrovich.orders.domain

import orders.filter.OrderFilterFactory
import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterData
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterToggleType

class GetOrdersFilterDataUseCase(
    private val ordersRepository: OrderRepository,
    private val orderFilterHelper: OrderFilterFactory
) : UseCaseUnary<GetOrdersFilterDataUseCase.Params, OrderFilterData>() {

    data class Params(
        val settingsOrders: SettingsOrders?,
        val query: String?,
        val dateRangeFrom: Long?,
        val dateRangeTo: Long?,
        val needUseRanges: Boolean,
        val allFilters: List<OrderFilter>,
        val changedFilter: OrderFilter?
    )

    private fun findToggle(
        changedToggle: OrderFilter?,
        allToggles: List<OrderFilter>,
        searchType: OrderFilterToggleType
    ): OrderFilter.OrderFilterToggle? {
        /**
         * A changed toggle of the searched type wins over the stored one, so its new checked value
         * is what the query uses. Otherwise the result is the first stored toggle of that type, or
         * null if there is none.
         */
        if (changedToggle is OrderFilter.OrderFilterToggle && changedToggle.toggleType == searchType) {
            return changedToggle
        }

        return allToggles.firstOrNull {
            (it as OrderFilter.OrderFilterToggle).toggleType == searchType
        } as? OrderFilter.OrderFilterToggle
    }

    /**
     * Millisecond bounds are truncated by integer division, so 1999 becomes 1. A blank query is
     * sent as null, the same as giving no search.
     */
    override suspend fun execute(params: Params): OrderFilterData {
        val allFilters = params.allFilters
        // With needUseRanges, the stored range takes both bounds from params, nulls included. When
        // no range filter is stored, the result is null either way, so no date bound is sent.
        val dateRange = if (params.needUseRanges) {
            orderFilterHelper.findDateRange(allFilters)
                ?.copy(dateRangeFrom = params.dateRangeFrom, dateRangeTo = params.dateRangeTo)
        } else {
            orderFilterHelper.findDateRange(allFilters)
        }
        val allToggles = orderFilterHelper.filterToggles(allFilters)

        val inProgressToggle =
            findToggle(params.changedFilter, allToggles, OrderFilterToggleType.IN_PROGRESS)
        val isDoneToggle =
            findToggle(params.changedFilter, allToggles, OrderFilterToggleType.IS_DONE)

        // date bounds are passed in seconds
        val newOrders = ordersRepository.findOrders(
            dateFrom = dateRange?.dateRangeFrom?.let { it / 1000 },
            dateTo = dateRange?.dateRangeTo?.let { it / 1000 },
            isInProgress = inProgressToggle?.checked,
            isDone = isDoneToggle?.checked,
            search = params.query?.takeIf { it.isNotBlank() },
            isArchived = params.settingsOrders?.isCompleteOrderList
        )

        // Null entries are dropped, so filters has at most three items: range, in-progress, done.
        // total is 0 when totals or count is missing.
        return OrderFilterData(
            settingsOrders = params.settingsOrders,
            filters = listOfNotNull(dateRange, inProgressToggle, isDoneToggle),
            total = newOrders.totals?.count ?: 0L
        )
    }
}
