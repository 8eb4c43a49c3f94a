/*
 * Serves fixed in-memory order data through the OrdersApi interface instead of making network
 * calls, with a coroutine delay before each reply. List endpoints build eight OrderDetail
 * summaries with ids 1 to 8 through createMockOrder. Detail endpoints build a full Order through
 * createMockOrderDetails from the id string they are given. mockStatusFor picks the status for
 * both kinds of order. The only mutable state is hasCancelledOrder: after cancelOrder runs, later
 * getOrders calls report order 1 as cancelled, while getOrdersInProgress and getOrderByNumber keep
 * its original status.
 */
package ru.cynetro.petrovich.orderscore.data.remote.mock.orders

import java.time.LocalDate
import kotlinx.coroutines.delay
import responses.ApiDataResponse
import responses.ApiFullResponse
import responses.ApiStatusResponse
import app.numeric.toEpochMillis
import api.orders.ApiOrderDetailsProduct
import api.orders.ApiOrderDocument
import api.orders.ApiOrderLinks
import api.orders.ApiOrderStatus
import api.orders.ApiOrdersData
import api.orders.DescribableValue
import orders.Order
import api.orders.OrderChangeable
import orders.OrderDelivery
import api.orders.OrderDetail
import api.orders.OrderTotals
import api.promo.GeoPoint2
import remote.OrdersApi
import app.requests.ErrorReport
import api.response.BaseResponseState
import api.response.PagedResponse
import ru.cynetro.petrovich.orderscore.data.remote.response.ApiOrderStatusCode

class MockOrdersApiService : OrdersApi {

    /**
     * Each title becomes one stage entry in createMockOrderDetails, which copies the first mock
     * product and replaces its title, so four names give four stage entries.
     */
    private val stageNames: List<String> = listOf(
        "Колеровка: в прозрачный зелёно-красный. Длинный заголовок",
        "Распил",
        "Доставка товара",
        "Подъем",
    )

    /**
     * The order number is a fixed base plus the id, so id 3 gives "52789848" and a cost of
     * 22503.0. Products are left null, which is why the product clauses of the getOrders query
     * filter can never match.
     */
    private fun createMockOrder(id: Long): OrderDetail {
        return OrderDetail(
            hash = id.toString(),
            orderId = id.toString(),
            order1cNumber = (52789845 + id).toString(),
            dateCreatedEpochMillis = LocalDate.now().toEpochMillis(),
            dateReservedEpochMillis = LocalDate.now().toEpochMillis(),
            status = mockStatusFor(id),
            delivery = when (id) {
                // Only order 1 gets a timeRange; order 2 and the shared fallback for ids 3 and up
                // leave it null.
                1L -> OrderDelivery(
                    time = "20 июля, 13:00 - 16:00",
                    timeRange = "Доставка. 12 сентября с 22:00 до 02:00. В пути. Ориентировочно 22:15 - 22:55",
                    address = "Санкт-Петербург наб. Примерная, 10 - 12",
                    isDelivery = true,
                )
                2L -> OrderDelivery(
                    time = "22.01.2021 с 19:00 до 23:00",
                    timeRange = null,
                    address = "Тестовый пр., 5",
                    isDelivery = true,
                )
                else -> OrderDelivery(
                    time = "11.11.2021 с 13:00 до 16:00",
                    timeRange = null,
                    address = "Тестовый пр., 7",
                    isDelivery = true,
                )
            },
            cost = (22500 + id).toDouble(),
            products = null,
            customerId = ""
        )
    }

    // Set by cancelOrder; the first mock order is then reported as cancelled.
    var hasCancelledOrder = false

    /**
     * Of all the filter, sort and paging parameters, only query changes the result; the others are
     * accepted and ignored.
     */
    override suspend fun getOrders(
        dateFrom: Long?,
        dateTo: Long?,
        isNew: Boolean?,
        isAccepted: Boolean?,
        isAssembled: Boolean?,
        isInProgress: Boolean?,
        isDelivered: Boolean?,
        isCancelled: Boolean?,
        isDone: Boolean?,
        sortField: String?,
        sortOrder: String?,
        query: String?,
        page: Int?,
        status: String?,
        limit: Int?,
        offset: Int?,
        isArchived: Boolean?
    ): ApiFullResponse<ApiOrdersData> {
        // delay suspends the calling coroutine for 1.5 seconds without blocking its thread.
        delay(1500)
        // Mapping indices 0..7 to id + 1 yields ids 1 through 8.
        val orders = (0 until 8).map { createMockOrder(it.toLong() + 1L) }.toMutableList()
        // The list is rebuilt on each call, so this override never piles up; index 0 is order 1,
        // and it takes the status that mockStatusFor assigns to id 5.
        if (hasCancelledOrder) orders[0] = orders[0].withStatus(mockStatusFor(5))
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = ApiOrdersData(
                orders = if (query == null)
                    orders
                else
                    // Matches by order number or address substring, or by exact product title or code
                    orders.filter {
                        // Matching is a case-sensitive substring test, so "Тестовый" matches
                        // orders 2 to 8, "52789846" matches only order 1, and an empty query keeps
                        // all eight.
                        it.order1cNumber?.contains(query) == true ||
                                it.delivery?.address?.contains(query) == true ||
                                it.products?.any { it.title == query } == true ||
                                it.products?.any { it.code == query } == true
                    }
            )
        )
    }

    /**
     * orderNumber is ignored and the result is always the order 1 summary, built fresh, so
     * hasCancelledOrder never affects it.
     */
    override suspend fun getOrderByNumber(orderNumber: String): ApiFullResponse<OrderDetail> {
        delay(500)
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = createMockOrder(1L)
        )
    }

    /**
     * hash is ignored; the details depend only on how orderId parses in createMockOrderDetails.
     */
    override suspend fun getOrderWithHash(orderId: String, hash: String): ApiFullResponse<Order> {
        delay(300)
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = createMockOrderDetails(orderId)
        )
    }

    /**
     * Neither orderId nor reason is read; any call sets the flag, and nothing here ever clears it.
     */
    override suspend fun cancelOrder(orderId: String, reason: ErrorReport): ApiStatusResponse {
        delay(500)
        hasCancelledOrder = true
        return ApiStatusResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
        )
    }

    /**
     * Reports success without touching any state, so later listings look the same.
     */
    override suspend fun repeatOrder(orderId: String): ApiStatusResponse {
        delay(500)
        return ApiStatusResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
        )
    }

    /**
     * Returns the same eight summaries as getOrders, without filtering and without checking
     * hasCancelledOrder.
     */
    override suspend fun getOrdersInProgress(): ApiFullResponse<ApiOrdersData> {
        delay(1500)
        val orders = (0 until 8).map { createMockOrder(it.toLong() + 1L) }.toMutableList()
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = ApiOrdersData(
                orders = orders
            )
        )
    }

    /**
     * Three fixed reasons are returned, and only the last one is flagged isCustom.
     */
    override suspend fun getOrderCancelReasons(): ApiDataResponse<DescribableValue> {
        delay(300)
        return ApiDataResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            data = PagedResponse(listOf(
                DescribableValue(
                    value = "Передумал",
                    isCustom = false
                ),
                DescribableValue(
                    value = "Не устраивает цена",
                    isCustom = false
                ),
                DescribableValue(
                    value = "Другое",
                    isCustom = true
                ),
            ))
        )
    }

    /**
     * Behaves exactly like getOrderWithHash: hash is ignored and orderId alone shapes the result.
     */
    override suspend fun getOrderById(orderId: String, hash: String): ApiFullResponse<Order> {
        delay(300)
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = createMockOrderDetails(orderId)
        )
    }

    /**
     * Ids 1 to 5 each map to a distinct code; null, 0 and anything above 5 fall through to the
     * same code as id 2.
     */
    private fun mockStatusFor(id: Long?): ApiOrderStatus {
        return when (id) {
            1L -> ApiOrderStatus(status = ApiOrderStatusCode.N, statusClue = "создан")
            2L -> ApiOrderStatus(status = ApiOrderStatusCode.K, statusClue = "принят")
            3L -> ApiOrderStatus(status = ApiOrderStatusCode.R, statusClue = "В резерве")
            4L -> ApiOrderStatus(status = ApiOrderStatusCode.F, statusClue = "Выполнен")
            5L -> ApiOrderStatus(status = ApiOrderStatusCode.J, statusClue = "Отменен")
            else -> ApiOrderStatus(status = ApiOrderStatusCode.K, statusClue = "принят")
        }
    }

    /**
     * Same result as getOrderById, without needing a hash.
     */
    override suspend fun getOrder(orderId: String): ApiFullResponse<Order> {
        delay(300)
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = createMockOrderDetails(orderId)
        )
    }

    /**
     * The hash argument is passed on as the order id, so "3" gives the same order as
     * getOrder("3"), and a non-numeric hash gives the id 0 order.
     */
    override suspend fun getOrderByOrderNumber(hash: String): ApiFullResponse<Order> {
        delay(300)
        return ApiFullResponse(
            response = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            data = createMockOrderDetails(hash)
        )
    }

    /**
     * Both the pickup choice and the number of documents come from the parsed id. For example, "3"
     * is odd, so it gets a delivery date seven days ahead and three documents. "2" is a pickup
     * with no second date and two documents.
     */
    private fun createMockOrderDetails(orderId: String): Order {
        // Any string that is not a valid Long becomes 0, which counts as even (a pickup) and takes
        // no documents. A negative number such as "-1" makes take throw IllegalArgumentException.
        val id = orderId.toLongOrNull() ?: 0L
        // Even ids, including the fallback 0, are pickups: the second date becomes null and the
        // pickup variant of the address is used.
        val isPickup = id % 2 == 0L
        return Order(
            orderId,
            orderId,
            id.toString(),
            (52789845 + id).toString(),
            LocalDate.now().toEpochMillis(),
            if (isPickup) null else LocalDate.now().plusDays(7)
                .toEpochMillis(),
            mockStatusFor(id),
            OrderChangeable(true),
            true,
            true,
            // The order id decides how many of the mock documents are returned
            listOf(
                ApiOrderDocument(
                    id = "1",
                    url = "https://cdn.store.example/instructions/578.pdf",
                    title = "Архив со всеми документами"
                ),
                ApiOrderDocument(
                    id = "2",
                    url = "https://cdn.store.example/instructions/1750649.pdf",
                    title = "Товарный чек от 29.01.2020"
                ),
                ApiOrderDocument(
                    id = "3",
                    url = "https://cdn.store.example/instructions/6283177.pdf",
                    title = "Счет ТУЭ01155889 от 30.01.2020"
                ),
                ApiOrderDocument(
                    id = "4",
                    url = "https://cdn.store.example/certificates/2930236.jpg",
                    title = "Документ N 4"
                )
            ).take(id.toInt()),
            ApiOrderLinks(),
            isPickup,
            true,
            if (isPickup) {
                "Санкт-Петербург, ул. Образцовая, 1, к.1, стр.1 "
            } else {
                "Тестовый, Санкт-Петербург, ул. Образцовая, 1, к.1, стр.1"
            },
            OrderTotals(
                height = 12.0,
                length = 3,
                width = 2,
                volume = 63200.0,
                weight = 2000.0
            ),
            this.mockProducts(),
            stageNames.indices.map { mockProducts().first().withTitle(stageNames[it]) },
            GeoPoint2(latitude = 59.968, longitude = 30.315)
        )
    }

    /**
     * Builds a new one-item list on every call. createMockOrderDetails calls it once for the
     * product list and once more for each stage entry, so each stage gets its own instance.
     */
    fun mockProducts(): List<ApiOrderDetailsProduct> {
        return listOf(
            ApiOrderDetailsProduct(
                "шт",
                "851ae113-8746-11ed-a2ba-00155dfcf00f",
                10.3,
                972534,
                "//cdn.store.example/image/27012254/original.jpg",
                5.0,
                3.0,
                1690.0,
                8450.0,
                5.0,
                "Зеркало настенное Genesio 500х700 мм серое",
                3380.0,
                2.0,
                1777.0,
                8450.0,
                5070.0,
                true,
            ),
        )
    }
}
