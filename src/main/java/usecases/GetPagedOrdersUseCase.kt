/*
 * Turns a list setting, a search query and filters into a paged stream of orders. Each call builds
 * a new OrdersPagingSource over the repository and filter factory, then wraps it in a pager from
 * PagerFactory.
 */
package usecases

import orders.filter.OrderFilterFactory
import order.repository.OrderRepository
import paging.PagingData
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersPagingSource
import ru.cynetro.petrovich.orderscore.data.model.Order

/** The user's orders, page by page, with the list's setting, search and filters. */
class GetPagedOrdersUseCase(
    private val ordersRepository: OrderRepository,
    private val orderFilterHelper: OrderFilterFactory
) {

    /**
     * All three values reach OrdersPagingSource unchanged; this class gives a null
     * isCompleteOrderList no meaning of its own.
     */
    class Params(val isCompleteOrderList: Boolean?, val query: String?, val filters: List<OrderFilter>)

    /**
     * Every call creates a new source and pager, so two calls give separate streams. 40 is handed
     * to PagerFactory together with the source.
     */
    fun execute(params: Params): PagingData<Order> = PagerFactory.createPager(
        OrdersPagingSource(ordersRepository, orderFilterHelper, params.isCompleteOrderList, params.query, params.filters),
        40
    ).flow
}
