package remote

import api.orders.ApiOrder
import api.orders.ApiOrderCancelReasons
import api.orders.ApiOrdersData
import api.orders.Order2
import app.requests.ErrorReport
import responses.ApiFullResponse
import responses.ApiStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The orders of the signed-in user: the list with its filters, one order, cancelling it. The list's
 * filters are named as its paging source and the mock service name them (dates in seconds, page,
 * limit and item offset); the repository passes them by position.
 */
interface OrdersApi {

    @GET("order/v1.1/orders")
    suspend fun getOrders(
        @Query("date_from") dateFrom: Long?,
        @Query("date_to") dateTo: Long?,
        @Query("is_new") isNew: Boolean?,
        @Query("is_accepted") isAccepted: Boolean?,
        @Query("is_assembled") isAssembled: Boolean?,
        @Query("is_in_progress") isInProgress: Boolean?,
        @Query("is_delivered") isDelivered: Boolean?,
        @Query("is_cancelled") isCancelled: Boolean?,
        @Query("is_done") isDone: Boolean?,
        @Query("sort_field") sortField: String?,
        @Query("sort_order") sortOrder: String?,
        @Query("search") search: String?,
        @Query("page") page: Int?,
        @Query("status") status: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("is_archived") isArchived: Boolean?
    ): ApiFullResponse<ApiOrdersData>

    /** The reasons offered when an order is cancelled. */
    @GET("order/v1.1/cancel-reasons")
    suspend fun getCartSummary(): ApiFullResponse<ApiOrderCancelReasons>

    /** The orders still in progress. */
    @GET("order/v1.1/orders/in-progress")
    suspend fun getOrderFilters(): ApiFullResponse<ApiOrdersData>

    @GET("order/v1.1/orders/number/{order_number}/short")
    suspend fun getOrderByNumber(@Path("order_number") orderNumber: String): ApiFullResponse<ApiOrder>

    @GET("order/v1.1/orders/{order_id}")
    suspend fun getOrderDetails(@Path("order_id") orderId: String): ApiFullResponse<Order2>

    /** Repeats the order: its products go into the cart again (the mock and the use case call it repeatOrder). */
    @POST("order/v1.1/orders/{order_id}/repeat")
    suspend fun cancelOrder(@Path("order_id") orderId: String): ApiStatusResponse

    @GET("order/v1.1/orders/{order_id}")
    suspend fun getOrderDetailsWithHash(@Path("order_id") orderId: String, @Query("hash") hash: String): ApiFullResponse<Order2>

    /** Cancels the order, giving the reason chosen and the customer's words. */
    @POST("order/v1.1/orders/{order_id}/cancel")
    suspend fun updateOrder(@Path("order_id") orderId: String, @Body report: ErrorReport): ApiStatusResponse

    @GET("order/v1.1/orders/{order_id}")
    suspend fun getOrderDetailsById(@Path("order_id") orderId: String, @Query("hash") orderClue: String): ApiFullResponse<Order2>

    @GET("order/v1.1/orders/number/{order_number}")
    suspend fun getOrderDetailsByOrderNumber(@Path("order_number") orderNumber: String): ApiFullResponse<Order2>
}
