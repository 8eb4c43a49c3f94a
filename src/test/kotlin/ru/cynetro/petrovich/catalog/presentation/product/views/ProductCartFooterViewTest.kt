/*
 * Checks under Robolectric which buttons, prices and groups ProductCartFooterView shows for a
 * product's checkout type and cart line. One footer is set up per test instance with a price
 * formatter and callbacks that do nothing, so only what binding shows is checked. Tests bind with
 * bindCartInfo, set prices with updatePrices, and rebind the same footer to see that each bind
 * replaces what the previous one showed.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.ContextThemeWrapper
import android.view.View
import app.catalog.product.ProductPriceFormatter
import app.date.DateLabelFormatter
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.resources.ResourceProvider
import app.tormelin.CartItemUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

/** The card's cart footer: its buttons and prices by the product's checkout type and cart line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCartFooterViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    /**
     * Named arguments pin each callback to its role. All of them do nothing, since these tests
     * read views and never tap.
     */
    private val footer = ProductCartFooterView(context, null).apply {
        setupView(
            productHelper = ProductPriceFormatter(
                PriceFormatter(), DateLabelFormatter(DateFormatters(), ResourceProvider(context)),
                NumberFormatter, context
            ),
            onButtonLearnAboutProductArrivalClick = {},
            onCartOperationsClickListener = object : CartItemUpdater {
                override fun updatePrice(item: ItemCartInfo, price: Double) = Unit
                override fun updateNote(item: ItemCartInfo, note: String?) = Unit
                override fun updateOption(item: ItemCartInfo, option: String, price: Double) = Unit
            },
            onItemCartAmountClick = {},
            onMaxAvailableAmountIncClick = {},
            onButtonAnalogs = {},
            onCalculateClick = {}
        )
    }

    /**
     * The card price is 90 RUB and the other three are 100 RUB, so the product carries two
     * distinct prices. Guid, number 42 and units are fixed; only the checkout type and analogues
     * vary.
     */
    private fun product(checkoutType: ProductCheckoutType, hasAnalogues: Boolean = false): ProductDetails {
        val card = Price(90, "RUB")
        val retail = Price(100, "RUB")
        val section = ShortCategory("", 1, "Section", "", 0, "", emptyList())
        return ProductDetails(
            emptyList(), "guid", 42, "Brick", section, "", emptyList(), emptyList(), checkoutType,
            false, false, true, true, null, false, emptyList(), emptyList(), "pcs", 1.0, null, null,
            ProductUnitTitleFull("pcs", "pcs", "pcs"), 1.0, emptyList(), 0.0, 0.0, 0.0, 1.0,
            ProductPrice(card, retail, retail, retail), ProductPrice(card, retail, retail, retail), 0.0,
            emptyList(), false, false, false, false, null, emptyList(), 0.0, emptyList(), emptyList(),
            null, ProductDescription("", emptyList()), emptyList(), emptyList(), null, "", emptyList(),
            hasAnalogues, false, null, null
        )
    }

    /**
     * No remains info is passed, and a null quantity stands for a product not yet in the cart.
     */
    private fun cartLine(product: ProductDetails, quantity: Double?) = ItemCartInfo(
        product.guid, quantity, false, 1.0, null, null, RemoveFromCartUiInputType.MINUS,
        product.toAnalyticInfo(), FbAmAnalyticScreenName.PRODUCT
    )

    @Test
    fun aProductOnSaleShowsItsCardAndRetailPricesWithTheAddButtonOrTheCounter() {
        val regular = product(ProductCheckoutType.REGULAR)
        footer.bindCartInfo(regular, cartLine(regular, null))
        // Prices are set apart from the cart binding. With the two prices differing, the test
        // expects the price title and the second price group to show.
        footer.updatePrices(regular, true)
        with(footer.binding) {
            assertEquals(View.VISIBLE, buttonAddToCart.visibility)
            assertEquals(View.GONE, productCartCounterViewInFooter.visibility)
            assertEquals(View.VISIBLE, textViewPrice.visibility)
            assertEquals(View.VISIBLE, textViewPriceTitle.visibility)
            assertEquals(View.VISIBLE, groupPriceSecond.visibility)
        }

        // Only the cart line changes: quantity 3.0 replaces the add button with the counter
        // reading "3", and the prices set before are not rebound.
        footer.bindCartInfo(regular, cartLine(regular, 3.0))
        with(footer.binding) {
            assertEquals(View.GONE, buttonAddToCart.visibility)
            assertEquals(View.VISIBLE, productCartCounterViewInFooter.visibility)
            assertEquals("3", productCartCounterViewInFooter.binding.textViewProductItemAmount.text.toString())
        }
    }

    @Test
    fun aProductNotOnSaleHidesItsPricesAndOffersArrivalOrAnalogues() {
        // Waiting for supply with analogues shows the analogues group instead of the out-of-stock
        // one. It also hides the price even though updatePrices was called.
        val waiting = product(ProductCheckoutType.WAIT_SUPPLY, hasAnalogues = true)
        footer.bindCartInfo(waiting, cartLine(waiting, null))
        footer.updatePrices(waiting, true)
        with(footer.binding) {
            assertEquals(View.VISIBLE, groupHasAnaloguesMode.visibility)
            assertEquals(View.GONE, groupOutOfStock.visibility)
            assertEquals(View.GONE, textViewPrice.visibility)
        }

        // Without analogues, the same checkout type falls back to the out-of-stock group. Prices
        // are not set again, so bindCartInfo alone decides this.
        val waitingAlone = product(ProductCheckoutType.WAIT_SUPPLY)
        footer.bindCartInfo(waitingAlone, cartLine(waitingAlone, null))
        assertEquals(View.VISIBLE, footer.binding.groupOutOfStock.visibility)
        assertEquals("Ожидается поступление", footer.binding.textViewOutOfStock.text.toString())

        val disabled = product(ProductCheckoutType.DISABLED, hasAnalogues = true)
        // Disabled hides the analogues group although hasAnalogues is true, and the counter
        // although the line holds 2.0.
        footer.bindCartInfo(disabled, cartLine(disabled, 2.0))
        with(footer.binding) {
            assertEquals("Нет в наличии", textViewOutOfStock.text.toString())
            assertEquals(View.GONE, groupHasAnaloguesMode.visibility)
            assertEquals(View.GONE, productCartCounterViewInFooter.visibility)
        }
    }
}
