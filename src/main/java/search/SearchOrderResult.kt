package search

import ru.cynetro.petrovich.orderscore.data.model.Order

/** What the order search by number gives: the order, or none. */
sealed class SearchOrderResult {
    class Found(val order: Order) : SearchOrderResult()

    object NotFound : SearchOrderResult()
}
