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

/** The orders of the signed-in user: the list with its filters, one order, cancelling it. */
interface OrdersApi {

    @GET("order/v1.1/orders")
    suspend fun getOrders(
        @Query("page") page: Long?,
        @Query("page_size") pageSize: Long?,
        @Query("is_cancelable") isCancelable: Boolean?,
        @Query("is_express") isExpress: Boolean?,
        @Query("is_pickup") isPickup: Boolean?,
        @Query("is_delivered") isDelivered: Boolean?,
        @Query("is_paid") isPaid: Boolean?,
        @Query("is_completed") isCompleted: Boolean?,
        @Query("is_archived") isArchived: Boolean?,
        @Query("date_from") from: String?,
        @Query("date_to") to: String?,
        @Query("search") search: String?,
        @Query("min_price") minPrice: Int?,
        @Query("sort") sortBy: String?,
        @Query("status") status: Int?,
        @Query("type") type: Int?,
        @Query("is_new") isNew: Boolean?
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

    @POST("order/v1.1/orders/{order_id}/cancel")
    suspend fun cancelOrder(@Path("order_id") orderId: String): ApiStatusResponse

    @GET("order/v1.1/orders/{order_id}")
    suspend fun getOrderDetailsWithHash(@Path("order_id") orderId: String, @Query("hash") hash: String): ApiFullResponse<Order2>

    @POST("order/v1.1/orders/{order_id}/cancel")
    suspend fun updateOrder(@Path("order_id") orderId: String, @Body report: ErrorReport): ApiStatusResponse

    @GET("order/v1.1/orders/{order_id}")
    suspend fun getOrderDetailsById(@Path("order_id") orderId: String, @Query("order_clue") orderClue: String): ApiFullResponse<Order2>

    @GET("order/v1.1/orders/number/{order_number}")
    suspend fun getOrderDetailsByOrderNumber(@Path("order_number") orderNumber: String): ApiFullResponse<Order2>
}
