/*
 * Implements OrderRepository over OrdersApi, turning the data payload of each response into domain
 * models through injected mappers. Every method is a suspend function that makes exactly one API
 * call. The read methods map the result, while cancelOrder and updateOrder discard it. No state is
 * kept beyond the injected collaborators, so the methods can be called in any order.
 */
package ru.cynetro.petrovich.orderscore.data.repository

import remote.OrdersApi
import app.orders.data.OrderDetails
import app.orders.data.OrdersData
import mapping.CancelOrderReasonMapper
import app.mapping.OrderDetailsMapper
import app.mapping.OrderMapper
import app.mapping.OrderResponseMapper
import order.repository.OrderRepository
import app.requests.ErrorReport
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason
import ru.cynetro.petrovich.orderscore.data.model.Order

class OrdersRepositoryImpl(
    private val apiService: OrdersApi,
    private val orderMapper: OrderDetailsMapper,
    private val ordersDataMapper: OrderResponseMapper,
    private val orderDetailsMapper: OrderMapper,
    private val cancelOrderReasonMapper: CancelOrderReasonMapper
) : OrderRepository {

    /**
     * Every filter is nullable and is forwarded positionally to getOrders, so the argument order
     * below must match the API method's parameter order exactly.
     */
    override suspend fun findOrders(
        page: Long?,
        pageSize: Long?,
        isCancelable: Boolean?,
        isExpress: Boolean?,
        isPickup: Boolean?,
        isDelivered: Boolean?,
        isPaid: Boolean?,
        isCompleted: Boolean?,
        isArchived: Boolean?,
        from: String?,
        to: String?,
        search: String?,
        minPrice: Int?,
        sortBy: String?,
        status: Int?,
        type: Int?,
        isNew: Boolean?
    ): OrdersData {
        // Only the response's data field is mapped; the surrounding wrapper is dropped.
        return ordersDataMapper.map(
            apiService.getOrders(
                page, pageSize, isCancelable, isExpress, isPickup, isDelivered,
                isPaid, isCompleted, isArchived, from, to, search, minPrice,
                sortBy, status, type, isNew
            ).data
        )
    }

    override suspend fun getCartSummary(): ArrayList<CancelOrderReason> {
        // orEmpty turns a null items list into an empty one, so a missing list yields an empty
        // result instead of a crash.
        return apiService.getCartSummary().data.items.orEmpty().map {
            cancelOrderReasonMapper.map(it)
        }.filterTo(ArrayList()) {
            // Mapped reasons with a blank value are dropped, so a value of "" or "  " never
            // reaches callers.
            it.value.isNotBlank()
        }
    }

    override suspend fun getOrderFilters(): OrdersData {
        // Shares the mapper used by findOrders, so filters come back in the same OrdersData shape.
        return ordersDataMapper.map(apiService.getOrderFilters().data)
    }

    override suspend fun getOrder(orderNumber: String): Order {
        // Uses the mapper held in orderMapper, which returns an Order rather than OrderDetails.
        return orderMapper.map(apiService.getOrderByNumber(orderNumber).data)
    }

    override suspend fun getOrderDetails(orderId: String): OrderDetails {
        return orderDetailsMapper.map(apiService.getOrderDetails(orderId).data)
    }

    override suspend fun cancelOrder(orderId: String) {
        // Any response body is ignored; callers only learn whether the call returned.
        apiService.cancelOrder(orderId)
    }

    override suspend fun getOrderDetailsByNumber(
        orderId: String,
        hash: String
    ): OrderDetails {
        return orderDetailsMapper.map(apiService.getOrderDetailsWithHash(orderId, hash).data)
    }

    override suspend fun updateOrder(orderId: String, cause: String?, description: String?) {
        // Both cause and description may be null and are passed into ErrorReport unchanged.
        apiService.updateOrder(orderId, ErrorReport(cause, description))
    }

    override suspend fun getOrderDetailsByClue(orderId: String, orderClue: String): OrderDetails {
        // Both the id and orderClue are sent together to getOrderDetailsById.
        return orderDetailsMapper.map(apiService.getOrderDetailsById(orderId, orderClue).data)
    }

    override suspend fun getOrderDetailsByHash(orderNumber: String): OrderDetails {
        return orderDetailsMapper.map(apiService.getOrderDetailsByOrderNumber(orderNumber).data)
    }
}
