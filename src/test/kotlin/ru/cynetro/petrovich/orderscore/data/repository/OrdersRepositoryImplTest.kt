/*
 * Exercises the real OrdersRepositoryImpl, built from its mappers and the app's HTTP client,
 * against the local backend. Each test first places orders by filling the session's cart and
 * checking it out. It then reads the orders through the repository or through the use cases and
 * paging source that wrap it. The tests cover the in-progress and full lists with their totals,
 * cancelling with a reason and cancelling twice, paging and search, filter counts, details
 * lookups, and cancel reasons. Amounts in the lists are integers 100 times the details' sums: two
 * of product-101 are 104000 here and 1040.0 in the details.
 */
package ru.cynetro.petrovich.orderscore.data.repository

import app.cart.mapping2.CartTotalsMapper
import app.format.PhoneParser
import app.mapping.OrderDeliveryMapper
import app.mapping.OrderDetailsMapper
import app.mapping.OrderDocumentMapper
import app.mapping.OrderMapper
import app.mapping.OrderOriginMapper
import app.mapping.OrderProductMapper
import app.mapping.OrderProjectMapper
import app.mapping.OrderResponseMapper
import app.mapping.OrderStatusMapper
import app.mapping.OrderUserMapper
import app.mapping.ProductMapper
import app.providers.primary.OrderPaymentFeaturesMapper
import backend.AppClient
import backend.BackendStandIn
import checkout.request.CartChangeParams
import checkout.request.MakeOrderRequest
import common.mapper.GeoPointMapper
import kotlinx.coroutines.runBlocking
import mapping.CancelOrderReasonMapper
import order.repository.OrderRepository
import orders.filter.OrderFilterFactory
import androidx.paging.PagingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.OrdersApi
import remote.api.CartApiService
import remote.api.CheckoutApiService
import retrofit2.HttpException
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason
import ru.cynetro.petrovich.orderscore.data.model.OrderStatusCode
import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.orders.domain.GetOrdersFilterDataUseCase
import ru.cynetro.petrovich.orders.domain.SearchOrderUseCase
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersPagingSource
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import search.SearchOrderResult
import validation3.NoParams

/** The orders repository, as the app builds it, over the app's HTTP client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersRepositoryImplTest {
    /**
     * The client's session is shared with GetOrdersInProgressUseCase, so the test can set
     * isLoggedIn on it directly.
     */
    private val client = AppClient(RuntimeEnvironment.getApplication())
    /**
     * One status mapper serves both the details mapper and the list mapper.
     */
    private val statusMapper = OrderStatusMapper()
    private val orderMapper = OrderDetailsMapper(
        OrderUserMapper(), OrderDeliveryMapper(), statusMapper, OrderOriginMapper(), OrderProjectMapper(), OrderProductMapper()
    )
    private val repository: OrderRepository = OrdersRepositoryImpl(
        client.retrofit.create(OrdersApi::class.java), orderMapper, OrderResponseMapper(orderMapper),
        OrderMapper(statusMapper, OrderDocumentMapper(), GeoPointMapper(), PhoneParser(), ProductMapper(), CartTotalsMapper(), OrderPaymentFeaturesMapper()),
        CancelOrderReasonMapper()
    )

    /**
     * Adds every product to the cart and then checks out for an individual buyer in the spb city
     * code with an empty request. The result is not read, so orders are found later through the
     * repository.
     */
    private suspend fun placeOrder(vararg items: Pair<String, Double>) {
        val cart = client.retrofit.create(CartApiService::class.java)
        items.forEach { (guid, qty) -> cart.addProduct(guid, CartChangeParams(qty)) }
        client.retrofit.create(CheckoutApiService::class.java).makeOrder("individual", "spb", MakeOrderRequest())
    }

    /**
     * Lists orders of every status, newest first, with totals; getOrderFilters returns only those
     * still in progress.
     */
    private suspend fun allOrders() = repository.findOrders()

    @Test
    fun aPlacedOrderIsInProgressUntilCancelledWithAReasonAndThenListedCancelled() = runBlocking {
        placeOrder("product-101" to 2.0, "product-104" to 1.0)

        val order = repository.getOrderFilters().orders.single()
        // The order total is 143500: 104000 for two of product-101 plus 39500 for one of
        // product-104.
        assertEquals(143500, order.price)
        assertEquals(OrderStatusCode.N, order.status.code)
        assertEquals(listOf("101", "104"), order.products.map { it.code })
        assertEquals(104000, order.products.first().sum)
        // created is in milliseconds, a whole number of seconds, and later than a fixed point in
        // 2020.
        assertTrue(order.created!! % 1000 == 0L && order.created!! > 1_600_000_000_000)

        // Cancels with a reason text and no description.
        repository.updateOrder(order.orderClue, "Передумал", null)

        // After cancelling, the order leaves the in-progress list but stays in the full list with
        // status J, and the totals count it.
        assertTrue(repository.getOrderFilters().orders.isEmpty())
        val listed = allOrders()
        assertEquals(OrderStatusCode.J, listed.orders.single().status.code)
        assertEquals(1L, listed.totals?.count)
        assertEquals(143500, listed.totals?.sum)
        // A second cancel of the same order is rejected with HTTP 400, raised as HttpException.
        assertEquals(400, (runCatching { repository.updateOrder(order.orderClue, "Передумал", null) }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun repeatingAnOrderPutsItsProductsIntoTheCartAgain() = runBlocking {
        placeOrder("product-101" to 2.0, "product-104" to 1.0)
        val cart = client.retrofit.create(CartApiService::class.java)
        // Checkout empties the cart, so the products seen afterwards come only from cancelOrder.
        assertTrue(cart.getCartItems().data!!.products.isEmpty())

        repository.cancelOrder(repository.getOrderFilters().orders.single().orderClue)

        // Guids are sorted because the cart's order is not relied on; nulls are dropped by
        // mapNotNull.
        assertEquals(listOf("product-101", "product-104"), cart.getCartItems().data!!.products.mapNotNull { it.productGuid }.sorted())
    }

    @Test
    fun theDashboardsOrdersInProgressAreASignedInUsersAndAFailureGivesNone() = runBlocking {
        placeOrder("product-101" to 1.0)
        val inProgress = GetOrdersInProgressUseCase(client.session, repository)
        // A session that is not logged in gets an empty list.
        assertTrue(inProgress.execute(NoParams).isEmpty())

        client.session.isLoggedIn = true
        // With isLoggedIn set, the one placed order is returned.
        assertEquals(1, inProgress.execute(NoParams).size)

        // Once the backend revokes sessions, the request fails; the use case answers with an empty
        // list instead of throwing, and the client has cleared its session.
        BackendStandIn.revokeSessions()
        assertTrue(inProgress.execute(NoParams).isEmpty())
        assertTrue(client.sessionCleared)
    }

    @Test
    fun theOrdersListPagesByItemOffsetAndSearchesByNumber() = runBlocking {
        placeOrder("product-101" to 1.0)
        placeOrder("product-104" to 1.0)
        // The full list is newest first, so the second element is the order placed first.
        val (newest, first) = allOrders().orders
        val filters = OrderFilterFactory(RuntimeEnvironment.getApplication())
        // Builds a paging source over the repository with the default filters and an optional
        // number query.
        fun list(query: String?) = OrdersPagingSource(repository, filters, false, query, filters.buildFilters())

        // The key is an item offset: one order from offset 1 is the second one listed.
        val secondPage = list(null).load(PagingSource.LoadParams.Refresh(1, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(first.orderClue), secondPage.data.map { it.orderClue })
        // The keys step by item count: from offset 1 with 1 item, prev is 0 and next is 2.
        assertEquals(0 to 2, secondPage.prevKey to secondPage.nextKey)
        // A query with an order's number returns only that order, even with a page size of 40.
        val found = list(first.order1cNumber).load(PagingSource.LoadParams.Refresh(null, 40, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(first.orderClue), found.data.map { it.orderClue })
        assertTrue(newest.order1cNumber != first.order1cNumber)
    }

    @Test
    fun theOrderFiltersCountWhatTheChangedToggleAndTheDatesInSecondsLeave() = runBlocking {
        placeOrder("product-101" to 1.0)
        placeOrder("product-104" to 1.0)
        repository.updateOrder(allOrders().orders.first().orderClue, "Передумал", null)
        val factory = OrderFilterFactory(RuntimeEnvironment.getApplication())
        val filters = factory.buildFilters()
        // The first toggle corresponds to filters[1], as the filters check at 751 shows; a checked
        // copy is passed as the changed filter.
        val inProgress = factory.filterToggles(filters).first().copy(checked = true)
        val hourAgo = System.currentTimeMillis() - 3_600_000
        // The third argument is the start of the date range in milliseconds; the other range and
        // search arguments stay null.
        fun params(from: Long?, changed: OrderFilter?) =
            GetOrdersFilterDataUseCase.Params(SettingsOrders(false), null, from, null, true, filters, changed)
        val useCase = GetOrdersFilterDataUseCase(repository, factory)

        // The toggle just checked counts, not its unchecked stored copy: one order is still in progress.
        val counted = useCase.execute(params(null, inProgress))
        // Of the two orders, one was cancelled at 739, so one is in progress.
        assertEquals(1L, counted.total)
        // The returned filters are the stored list with index 1 replaced by the changed toggle.
        assertEquals(listOf(filters[0], inProgress, filters[2]), counted.filters)
        // A range from an hour ago (in ms) holds both orders; an hour ahead holds none.
        assertEquals(2L, useCase.execute(params(hourAgo, null)).total)
        // The start is moved two hours after hourAgo, which is one hour in the future, so no order
        // qualifies.
        assertEquals(0L, useCase.execute(params(hourAgo + 7_200_000, null)).total)
    }

    @Test
    fun anOrderIsSearchedByItsNumberAndAnUnknownNumberIsNotFound() = runBlocking {
        placeOrder("product-101" to 1.0)
        val number = allOrders().orders.single().order1cNumber
        val search = SearchOrderUseCase(repository)

        // orEmpty guards a null order number; the result is cast to Found, so NotFound would fail
        // the test here.
        val found = search.execute(SearchOrderUseCase.SearchOrderParams(number.orEmpty())) as SearchOrderResult.Found
        assertEquals(number, found.order.order1cNumber)
        // Number "1" matches no placed order, so the use case returns the NotFound object.
        assertEquals(SearchOrderResult.NotFound, search.execute(SearchOrderUseCase.SearchOrderParams("1")))
    }

    @Test
    fun anOrdersDetailsCarryItsCartAndAnUnknownOrderFails() = runBlocking {
        placeOrder("product-101" to 2.0)
        val clue = repository.getOrderFilters().orders.single().orderClue

        val details = repository.getOrderDetails(clue)
        assertEquals(clue, details.orderClue)
        assertEquals(OrderStatusCode.N, details.status.code)
        val product = details.cart.products.single()
        assertEquals("product-101", product.productId)
        assertEquals(2.0, product.qty, 0.0)
        // Details sums are decimals: two of product-101 come to 1040.0, while the list gives
        // 104000 for the same line.
        assertEquals(1040.0, product.sum!!, 0.001)
        assertFalse(details.isCourier)
        // getOrderDetailsByHash is called with the order's number and getOrderDetailsByNumber with
        // the clue and hash; both must resolve to the same order.
        assertEquals(clue, repository.getOrderDetailsByHash(details.order1cNumber).orderClue)
        assertEquals(clue, repository.getOrderDetailsByNumber(clue, details.hash).orderClue)
        // A wrong hash for a valid clue gives 404, just like an unknown clue.
        assertEquals(404, (runCatching { repository.getOrderDetailsByNumber(clue, "other") }.exceptionOrNull() as HttpException).code())
        assertEquals(404, (runCatching { repository.getOrderDetails("order-0") }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun cancelReasonsKeepTheirTextAndWhetherTheyAskForADescription() = runBlocking {
        // getCartSummary returns the cancel reasons here; each element is cast to
        // CancelOrderReason.
        val reasons = (repository.getCartSummary() as List<*>).map { it as CancelOrderReason }

        assertEquals(3, reasons.size)
        assertTrue(reasons.all { it.value.isNotBlank() })
        // Only the third of the three reasons asks for a description.
        assertEquals(listOf(false, false, true), reasons.map { it.isDescribable })
    }
}
