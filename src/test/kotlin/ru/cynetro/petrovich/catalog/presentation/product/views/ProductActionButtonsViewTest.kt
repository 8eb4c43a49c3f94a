/*
 * Checks under Robolectric which parts of ProductActionButtonsView show for each checkout type and
 * cart or estimate line, and which callback a tap reaches. Each test instance builds two views:
 * view through setupView with cart callbacks, and estimateView through setupEstimateView with an
 * EstimateProductListener. Each feeds the calls a test asserts on into its own list. A test builds
 * a ProductDetails with product, pairs it with a line from cartLine or estimateLine, binds it,
 * then reads visibility and text from binding. Rebinding the same view checks that each bind
 * resets what the previous one showed, and taps go through click so the view's tap spacing is
 * passed.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import app.catalog.product.ProductPriceFormatter
import app.date.DateLabelFormatter
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.resources.ResourceProvider
import app.tormelin.CartItemUpdater
import estimate.presentation.EstimateProductListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

/** The card's action buttons: which buttons a product's checkout type and cart line show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductActionButtonsViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    /**
     * Filled by the cart updater's updateNote. JUnit makes a new instance for each test, so this
     * list and calculationLinks start empty in every test.
     */
    private val added = mutableListOf<ItemCartInfo>()
    /**
     * Filled by the setupView callback that receives the calculation link as a String.
     */
    private val calculationLinks = mutableListOf<String>()
    /**
     * One formatter is shared by both views, and every price in these tests is 100 RUB.
     */
    private val formatter = ProductPriceFormatter(
        PriceFormatter(), DateLabelFormatter(DateFormatters(), ResourceProvider(context)), NumberFormatter, context
    )
    private val view = ProductActionButtonsView(context, null).apply {
        setupView(
            {}, object : CartItemUpdater {
                override fun updatePrice(item: ItemCartInfo, price: Double) = Unit
                // The only updater method that records; the add-to-cart test expects its tap to
                // arrive here with the bound cart line.
                override fun updateNote(item: ItemCartInfo, note: String?) { added += item }
                override fun updateOption(item: ItemCartInfo, option: String, price: Double) = Unit
            }, {}, {}, {}, {}, {}, {}, { true }, {}, { calculationLinks += it }, formatter
        )
    }
    private val addedToEstimate = mutableListOf<ItemEstimateProductInfo>()
    private val estimateView = ProductActionButtonsView(context, null).apply {
        setupEstimateView(object : EstimateProductListener {
            override fun onProductsAdded(infoOld: ItemEstimateProductInfo, products: ArrayList<*>) = Unit
            override fun onQuantityChanged(info: ItemEstimateProductInfo, quantity: Double) = Unit
            // The only listener method that records; the estimate test expects the add-to-estimate
            // tap to arrive here with the bound line.
            override fun onProductRemoved(info: ItemEstimateProductInfo) { addedToEstimate += info }
            override fun onItemClick(item: EstimateItem) = Unit
            override fun onProductSelected(id: Long, info: ItemEstimateProductInfo) = Unit
            override fun onStageClick(item: EstimateStageOrItem) = Unit
        }, {}, {}, { true }, formatter)
    }

    /**
     * Builds a product with guid "guid", number 42 and every price at 100 RUB. Only the checkout
     * type and the analogues flag vary, so each test's differences come from those two.
     */
    private fun product(checkoutType: ProductCheckoutType, hasAnalogues: Boolean = false): ProductDetails {
        val price = Price(100, "RUB")
        val section = ShortCategory("", 1, "Section", "", 0, "", emptyList())
        return ProductDetails(
            emptyList(), "guid", 42, "Brick", section, "", emptyList(), emptyList(), checkoutType,
            false, false, true, true, null, false, emptyList(), emptyList(), "pcs", 1.0, null, null,
            ProductUnitTitleFull("pcs", "pcs", "pcs"), 1.0, emptyList(), 0.0, 0.0, 0.0, 1.0,
            ProductPrice(price, price, price, price), ProductPrice(price, price, price, price), 0.0,
            emptyList(), false, false, false, false, null, emptyList(), 0.0, emptyList(), emptyList(),
            null, ProductDescription("", emptyList()), emptyList(), emptyList(), null, "", emptyList(),
            hasAnalogues, false, null, null
        )
    }

    /**
     * As the tests use it, a null quantity stands for a product not in the cart. remains goes into
     * RemainProductShortInfo in pcs, and the tests expect the remains line to depend on it against
     * the quantity.
     */
    private fun cartLine(product: ProductDetails, quantity: Double?, remains: Double) = ItemCartInfo(
        product.guid, quantity, false, 1.0, RemainProductShortInfo(remains, "pcs", ProductAccessibility.NOW),
        null, RemoveFromCartUiInputType.MINUS, product.toAnalyticInfo(), FbAmAnalyticScreenName.PRODUCT
    )

    private fun click(button: View) {
        // The buttons take a tap only 600 ms after the previous one (and after the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
    }

    @Test
    fun waitingForSupplyOffersArrivalAndAnaloguesAndADisabledProductOnlyArrival() {
        val waiting = product(ProductCheckoutType.WAIT_SUPPLY, hasAnalogues = true)
        view.bindCartInfo(waiting, cartLine(waiting, null, 0.0))
        with(view.binding) {
            assertEquals(View.VISIBLE, textViewOutOfStock.visibility)
            assertEquals("Поступление ожидается", textViewOutOfStock.text.toString())
            assertEquals(View.VISIBLE, buttonAnalogs.visibility)
            assertEquals(View.VISIBLE, buttonLearnAboutProductArrival.visibility)
            assertEquals(View.GONE, buttonAddToCart.visibility)
        }

        // Rebinding the same view to a disabled product hides the analogues button although
        // hasAnalogues is true. It also hides the counter although the line holds 2.0. The arrival
        // button stays, unlike in the estimate view below.
        val disabled = product(ProductCheckoutType.DISABLED, hasAnalogues = true)
        view.bindCartInfo(disabled, cartLine(disabled, 2.0, 0.0))
        with(view.binding) {
            assertEquals("Нет в наличии", textViewOutOfStock.text.toString())
            assertEquals(View.GONE, buttonAnalogs.visibility)
            assertEquals(View.VISIBLE, buttonLearnAboutProductArrival.visibility)
            assertEquals(View.GONE, productCartCounterViewInBlock.visibility)
        }
    }

    @Test
    fun aProductOutOfTheCartIsAddedAndOneInItShowsItsCounterAndTheFewRemainingUnits() {
        val regular = product(ProductCheckoutType.REGULAR)
        val notInCart = cartLine(regular, null, 3.0)
        view.bindCartInfo(regular, notInCart)
        assertEquals(View.VISIBLE, view.binding.buttonAddToCart.visibility)
        assertEquals("В корзину", view.binding.buttonAddToCart.text.toString())
        click(view.binding.buttonAddToCart)
        // assertEquals compares by equality, so the add button must hand updateNote a line equal
        // to the bound one, and only once.
        assertEquals(listOf(notInCart), added)

        // Quantity 5.0 reads "5" on the counter. Remains 3 is below 5, so the remains line shows 3
        // with the unit; with remains 8 below, it does not.
        view.bindCartInfo(regular, cartLine(regular, 5.0, 3.0))
        with(view.binding) {
            assertEquals(View.GONE, buttonAddToCart.visibility)
            assertEquals(View.VISIBLE, buttonInCart.visibility)
            assertEquals(View.VISIBLE, productCartCounterViewInBlock.visibility)
            assertEquals("5", productCartCounterViewInBlock.binding.textViewProductItemAmount.text.toString())
            assertEquals("Осталось всего 3 pcs.", textViewRemains.text.toString())
        }

        // Enough stock for the cart's amount: no remains line.
        view.bindCartInfo(regular, cartLine(regular, 5.0, 8.0))
        assertEquals(View.GONE, view.binding.textViewRemains.visibility)
    }

    @Test
    fun aProductToCalculateOffersItsCalculationInsteadOfTheCart() {
        // A product to calculate relabels the add button and keeps the counter hidden even with
        // 4.0 in the cart. Its tap goes to the calculation callback, not the cart.
        val calculated = product(ProductCheckoutType.CALCULATE)
        view.bindCartInfo(calculated, cartLine(calculated, 4.0, 0.0))
        with(view.binding) {
            assertEquals("Рассчитать", buttonAddToCart.text.toString())
            assertEquals(View.GONE, productCartCounterViewInBlock.visibility)
            click(buttonAddToCart)
        }
        // The product has no calculation link: an empty one is passed on.
        assertEquals(listOf(""), calculationLinks)
    }

    /**
     * Builds an estimate line for product 42 at price 100, with its total at 100 times the
     * quantity: 2.0 gives 200. itemId 0 with quantity 0.0 is how the test describes a product not
     * yet in the estimate.
     */
    private fun estimateLine(itemId: Long, quantity: Double) = ItemEstimateProductInfo(
        itemId, "guid", quantity, 100, (100 * quantity).toLong(), false, 1.0, 42,
        TordeTecAnalyticInfo(null, emptyList(), 42, 100, 100)
    )

    @Test
    fun inAnEstimateAProductIsAddedThenShowsItsCounterAndOutOfStockOffersNothing() {
        val regular = product(ProductCheckoutType.REGULAR)
        val notInEstimate = estimateLine(0, 0.0)
        estimateView.bindEstimateInfo(regular, notInEstimate)
        with(estimateView.binding) {
            assertEquals(View.VISIBLE, buttonAddToEstimate.visibility)
            // In the estimate view, the compare button and the favourite animation stay hidden
            // even for a product on sale.
            assertEquals(View.GONE, buttonCompare.visibility)
            assertEquals(View.GONE, lottieAnimationFavorite.visibility)
            click(buttonAddToEstimate)
        }
        assertEquals(listOf(notInEstimate), addedToEstimate)

        // With item 7 and quantity 2.0, the add button gives way to the in-estimate label and a
        // counter reading "2".
        estimateView.bindEstimateInfo(regular, estimateLine(7, 2.0))
        with(estimateView.binding) {
            assertEquals(View.GONE, buttonAddToEstimate.visibility)
            assertEquals(View.VISIBLE, textViewProductInEstimate.visibility)
            assertEquals("2", productEstimateCounterView.binding.textViewProductItemAmount.text.toString())
        }

        val disabled = product(ProductCheckoutType.DISABLED, hasAnalogues = true)
        // A disabled product in an estimate hides the arrival button and the counter, whereas the
        // cart view keeps arrival shown. Analogues stay hidden here too.
        estimateView.bindEstimateInfo(disabled, estimateLine(7, 2.0))
        with(estimateView.binding) {
            assertEquals("Нет в наличии", textViewOutOfStock.text.toString())
            assertEquals(View.GONE, buttonAnalogs.visibility)
            assertEquals(View.GONE, buttonLearnAboutProductArrival.visibility)
            assertEquals(View.GONE, productEstimateCounterView.visibility)
        }
    }
}
