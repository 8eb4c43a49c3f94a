package order.repository

import app.orders.data.OrderDetails
import app.orders.data.OrdersData
import ru.cynetro.petrovich.orderscore.data.model.Order
import java.io.Serializable

/**
 * Order data access; all calls are suspend and must run in a coroutine.
 */
interface OrderRepository {

    /**
     * Filters without a default value must be passed at every call, even if only as null.
     */
    suspend fun findOrders(
        clientId: Long? = null,
        storeId: Long? = null,
        isPaid: Boolean?,
        isDelivered: Boolean?,
        isCancelled: Boolean?,
        isReady: Boolean?,
        isArchived: Boolean?,
        isExpress: Boolean? = null,
        isPrepaid: Boolean? = null,
        statusFilter: String? = null,
        dateFilter: String?,
        searchQuery: String? = null,
        page: Int? = null,
        sort: String?,
        limit: Int? = null,
        offset: Int? = null,
        hasComment: Boolean? = null
    ): OrdersData

    suspend fun getOrderFilters(): OrdersData

    suspend fun getOrder(orderId: String): Order

    suspend fun cancelOrder(orderId: String)

    suspend fun updateOrder(
        orderId: String,
        comment: String?,
        pickupPoint: String?
    )

    suspend fun getCartSummary(): Serializable

    suspend fun getOrderDetails(orderId: String): OrderDetails

    /**
     * Looking up by number also needs the hash.
     */
    suspend fun getOrderDetailsByNumber(number: String, hash: String): OrderDetails

    suspend fun getOrderDetailsByClue(orderId: String, orderClue: String): OrderDetails

    suspend fun getOrderDetailsByHash(hash: String): OrderDetails
}
