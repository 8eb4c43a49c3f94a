/*
 * Checks the text ProductRemainsView builds from a product's remains: how many shops hold stock
 * today and how much, plus a line per supply day. Helpers assemble ProductRemains from delivery
 * ways and warehouse supplies, with every other field fixed. Each test binds one or more of them
 * to the same view, with the city name, and reads the body text and visibility of the view's
 * second section.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.ContextThemeWrapper
import android.view.View
import app.format.DateFormatters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixSubdivision
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixToStock
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWay
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDeliveryInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductIcon
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemainsWarehouse
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductRemainsViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    /**
     * JUnit makes a new instance for each test, so each test gets its own view. Within the second
     * test the same view is rebound three times, and each binding must replace what the one before
     * it showed.
     */
    private val view = ProductRemainsView(context, null).apply { setupView(DateFormatters(), {}, {}) }
    /**
     * One day after now: 24 * 3600 * 1000 = 86,400,000 ms. The first product is an Int, 86,400,
     * and the last factor is a Long, so the result is a Long before it is added.
     */
    private val tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L

    /**
     * A shop varies only by its code and the amount it holds; its name is built from the code.
     */
    private fun shop(code: String, amount: Double) = BelleNixSubdivision(code, false, amount, "Shop $code", true)

    private fun remains(ways: List<BelleNixWay>, stocks: List<ProductRemainsWarehouse>) = ProductRemains(
        null, ProductAccessibility.NOW, "", ProductIcon.AVAILABLE, false, ways,
        BelleNixToStock("", stocks), null, ProductDeliveryInfo("", emptyList()), false
    )

    private fun way(type: BelleNixWayType, total: Double, vararg shops: BelleNixSubdivision) =
        BelleNixWay(type, "", total, null, null, null, true, shops.toList())

    /**
     * Every supply arrives at the same moment one day from now, so all supplies in a test fall on
     * the same day.
     */
    private fun supply(vararg shops: BelleNixSubdivision) =
        ProductRemainsWarehouse(null, 0L, tomorrow, 0.0, true, shops.toList())

    @Test
    fun todayCountsTheShopsAndSumsTheirStockAndEachSupplyDayCountsAShopOnce() {
        val stocks = listOf(supply(shop("1", 4.0)), supply(shop("1", 4.0), shop("2", 1.0)))
        // Today's way totals 0.0, so today's line takes its figures from its two shops: 2 shops
        // and 3 + 2 = 5. Both supplies fall tomorrow and shop 1 is in each. Counted once, that
        // gives 2 shops and 4 + 1 = 5, where adding every entry would give 9.
        view.bindRemains(remains(listOf(way(BelleNixWayType.IN_STOCK, 0.0, shop("1", 3.0), shop("2", 2.0))), stocks), "Москва")

        assertEquals(
            "Сегодня в 2 магазинах, 5 шт. в городе Москва и его пунктах выдачи\nЗавтра в 2 магазинах, 5 шт. в городе Москва",
            view.binding.sectionSecond.bodyText.text.toString()
        )
        // With text to show, the section's content is visible.
        assertEquals(View.VISIBLE, view.binding.sectionSecond.contentLayout.visibility)
    }

    @Test
    fun selfDeliveryOnlyLeavesOutTheSupplyDaysAndNothingToShowHidesTheBlock() {
        val stocks = listOf(supply(shop("1", 4.0)))
        // A self-delivery-only way has no shops and the supplies are left out for it, so with
        // nothing to say the section is hidden.
        view.bindRemains(remains(listOf(way(BelleNixWayType.ONLY_SELF_DELIVERY, 0.0)), stocks), "Москва")
        assertEquals(View.GONE, view.binding.sectionSecond.contentLayout.visibility)

        // Here the way's total is 7.0 while its one shop holds 3.0, and the text shows 7. With no
        // supplies there is no second line, and one shop takes the singular form of the shop word.
        view.bindRemains(remains(listOf(way(BelleNixWayType.IN_STOCK, 7.0, shop("1", 3.0))), emptyList()), "Москва")
        assertEquals("Сегодня в 1 магазине, 7 шт. в городе Москва", view.binding.sectionSecond.bodyText.text.toString())

        // Null remains also hide the section, even right after a binding that showed it.
        view.bindRemains(null, "Москва")
        assertEquals(View.GONE, view.binding.sectionSecond.contentLayout.visibility)
    }
}
