/*
 * Declares suspend operations for orders: searching a filtered list, fetching filters, reading,
 * cancelling and updating an order, fetching cancel reasons, and loading order details by several
 * keys. Every method suspends, so callers must run it from a coroutine.
 */
package order.repository

import app.orders.data.OrderDetails
import app.orders.data.OrdersData
import ru.cynetro.petrovich.orderscore.data.model.Order

interface OrderRepository {

    /**
     * The list's filters: dates in seconds, page, limit and item offset; a filter not passed is not sent.
     */
    suspend fun findOrders(
        dateFrom: Long? = null,
        dateTo: Long? = null,
        isNew: Boolean? = null,
        isAccepted: Boolean? = null,
        isAssembled: Boolean? = null,
        isInProgress: Boolean? = null,
        isDelivered: Boolean? = null,
        isCancelled: Boolean? = null,
        isDone: Boolean? = null,
        sortField: String? = null,
        sortOrder: String? = null,
        search: String? = null,
        page: Int? = null,
        status: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        isArchived: Boolean? = null
    ): OrdersData

    /**
     * Returns the same OrdersData type as findOrders.
     */
    suspend fun getOrderFilters(): OrdersData

    suspend fun getOrder(orderId: String): Order

    suspend fun cancelOrder(orderId: String)

    /**
     * Both comment and pickupPoint accept null.
     */
    suspend fun updateOrder(
        orderId: String,
        comment: String?,
        pickupPoint: String?
    )

    /**
     * Returns cancellation reasons as a list of CancelOrderReason.
     */
    suspend fun getCartSummary(): List<ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason>

    suspend fun getOrderDetails(orderId: String): OrderDetails

    /**
     * Details can be looked up by id, by number with a hash, by id with a clue, or by a hash
     * alone.
     */
    suspend fun getOrderDetailsByNumber(number: String, hash: String): OrderDetails

    suspend fun getOrderDetailsByClue(orderId: String, orderClue: String): OrderDetails

    suspend fun getOrderDetailsByHash(hash: String): OrderDetails
}
