/*
 * Implements the orders API by forwarding each call, with unchanged arguments, to the API service
 * given in the constructor and returning its result. Each method is a suspend function, so it must
 * be called from a coroutine, and any exception the delegate throws reaches the caller untouched.
 */
package app.orders.remote

import app.requests.ErrorReport
import ru.cynetro.petrovich.orderscore.data.remote.mock.orders.MockOrdersApiService

class OrdersApiServiceWrapper(
    private val apiService: OrdersApi,
    mockApiService: MockOrdersApiService
) : OrdersApi {

    override suspend fun cancelOrder(guid: String) = apiService.cancelOrder(guid)

    /**
     * All seventeen paging and filter parameters are nullable and passed in the same order. Many
     * of them share a type, so a swap in that order would still compile and would send one
     * filter's value as another.
     */
    override suspend fun getOrders(page: Long?, size: Long?, showCancelled: Boolean?, showDelivered: Boolean?, showActual: Boolean?, showClosed: Boolean?, showOrdersInWork: Boolean?, showMaintenance: Boolean?, showProductReturned: Boolean?, date: String?, paymentDue: String?, type: String?, status: Int?, search: String?, shipmentDate: Int?, dateClose: Int?, showUnknownStatus: Boolean?)
            = apiService.getOrders(page, size, showCancelled, showDelivered, showActual, showClosed, showOrdersInWork, showMaintenance, showProductReturned, date, paymentDue, type, status, search, shipmentDate, dateClose, showUnknownStatus)

    override suspend fun getOrderStatuses() = apiService.getOrderStatuses()

    override suspend fun getOrderDetails(guid: String) = apiService.getOrderDetails(guid)

    override suspend fun getOrderCount() = apiService.getOrderCount()

    override suspend fun getOrderItems(flag: String, info: String) = apiService.getOrderItems(flag, info)

    override suspend fun updateOrder(flag: String, info: ErrorReport) = apiService.updateOrder(flag, info)

    override suspend fun getOrderHistory(flag: String) = apiService.getOrderHistory(flag)

    override suspend fun getOrderTracking(flag: String) = apiService.getOrderTracking(flag)

    override suspend fun getOrderPayment(item: String, flag: String) = apiService.getOrderPayment(item, flag)
}
