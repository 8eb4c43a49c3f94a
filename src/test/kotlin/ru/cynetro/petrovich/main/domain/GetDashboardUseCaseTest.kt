/*
 * Checks how GetDashboardUseCase builds the dashboard's block list from a city provider's model,
 * the session and the loyalty and orders repositories, without Robolectric. Dependencies are
 * interface proxies built by fake. The untouched ones fail the test on any call, so a passing
 * guest test also proves that loyalty, orders and widget products were never asked for. The
 * session proxy reads the mutable userName and loggedIn fields on every call, so a test steers it
 * by assigning them. JUnit makes a new instance for each test, so these assignments do not carry
 * over into other tests.
 */
package ru.cynetro.petrovich.main.domain

import app.dashboard.DashboardArticle
import app.dashboard.DashboardCategory
import app.dashboard.DashboardModel
import app.loyalty.LoyaltyRepository
import app.widget.url.WidgetUrlsKt
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import location.CurrentCityProvider
import order.repository.OrderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import review.ReviewMapper
import ru.cynetro.petrovich.catalogcore.domain.GetWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commoncore.data.model.ActionCampaignType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardSpecialForYouItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYouProfitType
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import session2.SessionStorage
import validation3.NoParams
import app.widgets.remote.WidgetsApi
import widgets.WidgetsRepository

/** Job 9: the blocks a returning guest's dashboard is built of. */
class GetDashboardUseCaseTest {

    /**
     * Every call on the proxy, including toString, equals and hashCode, is answered by answer with
     * only the method's name, and the arguments are ignored. A null answer for a method with a
     * primitive return type ends in a NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private inline fun <reified T> untouched(): T = fake { throw AssertionError("$it was called") }

    private var userName = "guest"
    private var loggedIn = false
    /**
     * Only isLoggedIn and getName answer; every other session method gets null.
     */
    private val session = fake<SessionStorage> { if (it == "isLoggedIn") loggedIn else if (it == "getName") userName else null }

    private fun offer(name: String) = SpecialForYou(
        ActionCampaignType.POINTS, null, null, name, true, "", null, emptyList(), 0, 0, 1, null, 500.0,
        SpecialForYouProfitType.POINTS, true, false
    )

    private val categories = DashboardBlockItem.CategoriesItem("categories", listOf(DashboardCategory(1000, "Стройматериалы", 0, null)))
    private val articles = DashboardBlockItem.ArticlesItem("articles", listOf(DashboardArticle("1", null, "https://shop.example/a")))

    /**
     * The city provider's model lists the server's blocks as categories, loyalty, orders,
     * articles. Loyalty and orders default to untouched, so they may be called only in a test that
     * passes its own.
     */
    private fun useCase(
        offers: List<SpecialForYou>,
        loyalty: LoyaltyRepository = untouched(),
        orders: OrderRepository = untouched()
    ) = GetDashboardUseCase(
        object : CurrentCityProvider {
            override suspend fun getCurrentCity() = DashboardModel(
                emptyList(), listOf(categories, DashboardBlockItem.LoyaltyItem(), DashboardBlockItem.OrdersItem(), articles), offers
            )
        },
        loyalty,
        session,
        UpdateProductsByWidgetsProductsUseCase(GetWidgetsProductsUseCase(WidgetsRepository(untouched<WidgetsApi>(), ReviewMapper()), WidgetUrlsKt())),
        GetOrdersInProgressUseCase(session, orders)
    )

    @Test
    fun `personal offers come first, then the server's blocks in its order, without loyalty and orders for a guest`() = runBlocking {
        val dashboard = useCase(listOf(offer("500 бонусов"), offer("300 бонусов"))).execute(NoParams)

        assertEquals(
            listOf(DashboardBlockItem.ItemType.SPECIAL_OFFERS_FOR_YOU, DashboardBlockItem.ItemType.CATEGORIES, DashboardBlockItem.ItemType.ARTICLES),
            dashboard.blocks.map { it.type }
        )
        // Two offers give two ordinary cards, while the next test's single offer gets the wide
        // one.
        val cards = (dashboard.blocks.first() as DashboardBlockItem.SpecialOffersForYouItem).items
        assertEquals(listOf(DashboardSpecialForYouItem.ItemType.SPECIAL_OFFER, DashboardSpecialForYouItem.ItemType.SPECIAL_OFFER), cards.map { it.type })
    }

    @Test
    fun `a single offer gets the wide card, and no offers leave the block out`() = runBlocking {
        val single = useCase(listOf(offer("500 бонусов"))).execute(NoParams).blocks.first() as DashboardBlockItem.SpecialOffersForYouItem
        assertEquals(listOf(DashboardSpecialForYouItem.ItemType.SINGLE_SPECIAL_OFFER), single.items.map { it.type })

        assertEquals(DashboardBlockItem.ItemType.CATEGORIES, useCase(emptyList()).execute(NoParams).blocks.first().type)
    }

    @Test
    fun `the built dashboard is kept for the same session only`() = runBlocking {
        val useCase = useCase(emptyList())
        assertNull(useCase.getCachedDashboardScreenModel())

        val dashboard = useCase.execute(NoParams)
        assertEquals(dashboard, useCase.getCachedDashboardScreenModel())

        // Only the session's name changes here, and that alone makes the kept dashboard
        // unavailable.
        userName = "someone else"
        assertNull(useCase.getCachedDashboardScreenModel())
    }

    @Test
    fun `for a signed-in user a failing loyalty or orders call leaves only its block out`() = runBlocking {
        loggedIn = true
        val down = IllegalStateException("the service is down")

        // Both proxies throw the same exception on any call, yet execute still returns a dashboard
        // with the other blocks.
        val dashboard = useCase(emptyList(), loyalty = fake { throw down }, orders = fake { throw down }).execute(NoParams)

        assertEquals(listOf(DashboardBlockItem.ItemType.CATEGORIES, DashboardBlockItem.ItemType.ARTICLES), dashboard.blocks.map { it.type })
    }
}
