/*
 * Builds a cart repository by hand from the real mapper tree over the Retrofit client of
 * AppClient, then checks four paths: adding items and loading the cart through GetCartUseCase,
 * mapping one product's prices to kopecks, turning a failed removal into a ServerError, and
 * running an add through CartOperationsViewModel until it leaves loading. The single cartStorage
 * instance goes both to the repository and to the view model, so what the use cases store is what
 * the assertions read back.
 */
package ru.cynetro.petrovich.cartcore.data.repository

import api.smallcart.ApiSmallCartProduct
import app.cart.CartStorage
import app.cart.mapping2.CartCouponMapper
import app.cart.mapping2.CartTotalsMapper
import app.cart.mapping2.CheckContractorMapper
import app.cart.mapping2.SmallCartAlnoBexMapper
import app.cart.mapping2.SmallCartMapper
import app.cart.mapping2.SmallCartProductBreadcrumbMapper
import app.cart.mapping2.SmallCartProductImageMapper
import app.cart.mapping2.SmallCartProductMapper
import app.cart.mapping2.SmallCartProductUnitMapper
import app.cart.mapping2.SmallCartProductUnitWordFormsMapper
import app.network.error.ErrorMapper
import app.network.error.ErrorMessageLoader
import app.network.error.ServerError
import backend.AppClient
import cart.mapper.DiscountsMapper
import cart.mapper.DiscountsResponseMapper
import cart.mapper.DiscountsSliderMapper
import cart.mapper.PointsAccruingMapper
import cart.mapper.PointsMapper
import cart.mapper.PointsSpendingMapper
import cart.mapper.SliderMapper
import cart.mapper.TotalsSliderMapper
import cart.mapper.campaign.CartActionCampaignMapper
import com.google.gson.Gson
import common.mapper.ActionCampaignTypeMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.api.CartApiService
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.cartcore.domain.StoreCartUseCase
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.cartcore.domain.AddKitToCartUseCase
import ru.cynetro.petrovich.cartcore.domain.AddProductToCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.cartcore.domain.RemoveProductFromCartUseCase
import ru.cynetro.petrovich.cartcore.domain.UpdateProductInCartUseCase
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import validation3.NoParams

/** The cart repository and its operations over the app's HTTP client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartRepositoryImplTest {
    /**
     * Its Retrofit instance backs the CartApiService the repository calls; every request in this
     * class goes through it.
     */
    private val client = AppClient(RuntimeEnvironment.getApplication())
    /**
     * The repository writes the loaded cart here, and the view model test reads quantities back
     * from it.
     */
    private val cartStorage = CartStorage()
    private val repository = CartRepositoryImpl(
        client.retrofit.create(CartApiService::class.java),
        SmallCartMapper(
            SmallCartProductMapper(SmallCartProductBreadcrumbMapper(), SmallCartProductImageMapper(), SmallCartProductUnitMapper(SmallCartProductUnitWordFormsMapper())),
            SmallCartAlnoBexMapper(),
            CartTotalsMapper()
        ),
        cartStorage,
        DiscountsMapper(
            DiscountsResponseMapper(DiscountsSliderMapper(SliderMapper()), TotalsSliderMapper()),
            PointsMapper(PointsAccruingMapper(), PointsSpendingMapper()),
            CartActionCampaignMapper(ActionCampaignTypeMapper)
        ),
        CartCouponMapper(),
        CheckContractorMapper()
    )

    @Test
    fun aLoadedCartIsMappedAndStoredWithItsCount() = runBlocking {
        // The cart is filled through the API first, so the load below sees two distinct products:
        // 2 of product-101 and 1 of product-104.
        repository.addItem("product-101", 2.0)
        repository.addItem("product-104", 1.0)

        // GetCartUseCase is given StoreCartUseCase over the same repository; the checks on getCart
        // and cartCount below rely on the loaded cart having been stored.
        val cart = GetCartUseCase(repository, StoreCartUseCase(repository)).execute(NoParams)

        val plaster = cart.products.single { it.productGuid == "product-101" }
        assertEquals(101L, plaster.productCode)
        assertEquals(1001L, plaster.sectionCode)
        // Prices are Long kopecks: 52000 is 520 roubles a piece, and 104000 is the row's 2 ×
        // 52000.
        assertEquals(52000L, plaster.price)
        assertEquals(104000L, plaster.totalPrice)
        assertEquals(2.0, plaster.qty, 0.0)
        assertEquals("шт", plaster.unit?.wordForms?.short)
        // itemsCount counts rows, not pieces: two products give 2 even though their quantities add
        // up to 3.
        assertEquals(2, cart.totals.itemsCount)
        // The totals' price is compared as a Double in roubles with a small tolerance, unlike the
        // per-product Long kopecks.
        assertEquals(1435.0, cart.totals.price, 0.001)
        assertEquals(cart, repository.getCart())
        // The count is read only after the main looper has run its queued tasks, so any update
        // posted to it has landed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, cartStorage.cartCount.value)
    }

    @Test
    fun aPriceOfHundredsOfThousandsKeepsItsKopecks() {
        val product = Gson().fromJson("""{"price":131072.37,"total_price":262144.74}""", ApiSmallCartProduct::class.java)

        val mapped = SmallCartProductMapper(SmallCartProductBreadcrumbMapper(), SmallCartProductImageMapper(), SmallCartProductUnitMapper(SmallCartProductUnitWordFormsMapper()))
            .mapFromRemoteModel(product)

        // Each amount must come out as its rouble value times 100 exactly, with no kopeck lost to
        // floating-point rounding: 131072.37 gives 13107237, and the total 262144.74 gives
        // 26214474, twice the price.
        assertEquals(13107237L, mapped.price)
        assertEquals(26214474L, mapped.totalPrice)
    }

    @Test
    fun changingAProductThatIsNotInTheCartGivesTheServersMessage() = runBlocking {
        ErrorMessageLoader(RuntimeEnvironment.getApplication()).load()
        // Nothing in this test adds product-102, so removing it fails; runCatching keeps the
        // exception for mapping instead of failing the test.
        val error = runCatching { repository.removeItem("product-102", 1.0) }.exceptionOrNull()!!

        // The cast asserts that the failure maps to a ServerError carrying the HTTP status and the
        // message the server sent.
        val appError = ErrorMapper.toAppError(error) as ServerError
        assertEquals(404, appError.statusCode)
        assertEquals("Товара нет в корзине", appError.message)
    }

    @Test
    fun anAddGoesFromLoadingToSuccessAndLeavesTheNewCartInTheStorage() {
        // The common parameters are stubbed as an unauthorized user with no id, loyalty status or
        // city.
        val analytics = AnalyticsManager(RuntimeEnvironment.getApplication(), object : CommonParamsAnalyticManager() {
            override val deviceId = "device"
            override val userId: String? = null
            override val isAuthorized = false
            override val loyaltyStatus: String? = null
            override val cityCode: String? = null
        })
        val getCart = GetCartUseCase(repository, StoreCartUseCase(repository))
        // The view model shares the repository and cartStorage with the rest of the class, so a
        // successful add is visible through cartStorage.getProductByGuid.
        val viewModel = CartOperationsViewModel(
            getCart, cartStorage, AddProductToCartUseCase(repository, analytics), UpdateProductInCartUseCase(repository),
            RemoveProductFromCartUseCase(repository, analytics), AddKitToCartUseCase(repository, getCart, GetCachedCartUseCase(repository, getCart)),
            analytics
        ).apply { getScreenName = { FbAmAnalyticScreenName.CATALOG } }
        val item = cartStorage.buildCartItemInfo(
            "product-103", 1.0, null, null,
            ItemProductAnalyticInfo(103, "product-103", "Клей", 47000, listOf(1001), "Ceresit"), FbAmAnalyticScreenName.CATALOG
        )
        val states = mutableListOf<CartItemState>()
        // observeForever needs no lifecycle owner and collects every state the view model posts.
        viewModel.events.observeForever { states += it }

        viewModel.launchCartOperation(viewModel.events, item) { viewModel.addItem(item, null) }
        // Polls for at most 100 rounds of idling the main looper and sleeping 50 ms, about 5 s in
        // all. Once a state other than Loading has arrived, each remaining round returns at once
        // without idling or sleeping.
        repeat(100) {
            if (states.lastOrNull() !is CartItemState.Loading && states.isNotEmpty()) return@repeat
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Exactly two states, in order: a repeated Loading or an error state fails here.
        assertEquals(listOf("Loading", "Success"), states.map { it::class.simpleName })
        assertEquals(1.0, cartStorage.getProductByGuid("product-103")!!.qty, 0.0)
        assertEquals(false, item.inProgress)
    }
}
