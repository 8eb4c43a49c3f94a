/*
 * Fetches one page of orders from the repository for paging, passing the archived flag, search
 * text and filters it was built with. The date range and the two toggles are pulled out of filters
 * into fields, and later fetches on the same instance reuse them.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import orders.filter.OrderFilterFactory
import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterToggleType
import ru.cynetro.petrovich.orderscore.data.model.Order

class OrdersPagingSource(
    private val ordersRepository: OrderRepository,
    private val orderFilterHelper: OrderFilterFactory,
    private val isCompleteOrderList: Boolean?,
    private val searchQuery: String?,
    private val filters: List<OrderFilter>,
) : BasePagingSource<Order>() {

  private var orderFilterDateRange: OrderFilter.OrderFilterDateRange? = null
  private var inProgressToggle: OrderFilter.OrderFilterToggle? = null
  private var doneToggle: OrderFilter.OrderFilterToggle? = null

  public override suspend fun fetchPage(page: Int, perPage: Int): List<Order> {
    // filters are resolved once, when the first page is requested
    if (page / 40 == 0) {
      orderFilterDateRange = orderFilterHelper.findDateRange(filters)
      orderFilterHelper.filterToggles(filters).run {
        // firstOrNull keeps the first toggle of each type. With none, the field becomes null and
        // the matching repository argument is null.
        inProgressToggle = firstOrNull {
          it.toggleType == OrderFilterToggleType.IN_PROGRESS
        }
        doneToggle = firstOrNull {
          it.toggleType == OrderFilterToggleType.IS_DONE
        }
      }
    }

    // parameters not passed here keep the repository's defaults
    return ordersRepository.findOrders(dateFrom = orderFilterDateRange?.dateRangeFrom?.div(1000),
        dateTo = orderFilterDateRange?.dateRangeTo?.div(1000),
        isInProgress = inProgressToggle?.checked,
        isDone = doneToggle?.checked,
        search = searchQuery,
        page = page / 40,
        limit = perPage,
        offset = page,
        isArchived = isCompleteOrderList).orders
  }
}
