/*
 * Tests ProductPriceFormatter's companion helpers, which choose the charged price and the optional
 * second price, and its instance method that words the low-stock hint. The formatter is built from
 * real formatters and the Robolectric application, so the Russian text comes from the app's
 * resources.
 */
package app.catalog.product

import app.date.DateLabelFormatter
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.resources.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductPriceFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val formatter = ProductPriceFormatter(
        PriceFormatter(), DateLabelFormatter(DateFormatters(), ResourceProvider(context)), NumberFormatter, context
    )

    /**
     * Only the first two prices vary; the other two are always 0.
     */
    private fun price(gold: Long, retail: Long) =
        ProductPrice(Price(gold, "RUB"), Price(retail, "RUB"), Price(0, "RUB"), Price(0, "RUB"))

    @Test
    fun goldPriceWinsAndRetailIsTheSecondPriceOnlyWhenItDiffers() {
        // The gold price is charged when it is non-zero: (90, 100) gives 90, and (0, 100) falls
        // back to the retail 100.
        assertEquals(90L, ProductPriceFormatter.getActualPrice(price(90, 100)).value)
        assertEquals(100L, ProductPriceFormatter.getActualPrice(price(0, 100)).value)
        // A second price is the retail one, and only when both prices are set and differ: (90,
        // 100) gives 100. Equal prices, a zero retail or a zero gold all give null.
        assertEquals(100L, ProductPriceFormatter.findDiscountPriceNullable(price(90, 100))?.value)
        assertNull(ProductPriceFormatter.findDiscountPriceNullable(price(100, 100)))
        assertNull(ProductPriceFormatter.findDiscountPriceNullable(price(90, 0)))
        assertNull(ProductPriceFormatter.findDiscountPriceNullable(price(0, 100)))
    }

    @Test
    fun remainingStockShowsOnlyBelowTheMinimumOrderWithTheUnitAbbreviated() {
        // Accessibility defaults to NOW, the one case where a hint can appear.
        fun remains(count: Double, unit: String?, access: ProductAccessibility = ProductAccessibility.NOW) =
            RemainProductShortInfo(count, unit, access)

        // 3 left against a minimum order of 5 shows the hint. "pcs" gains a dot, while "m." keeps
        // its single dot, and 2.5 keeps its fraction.
        assertEquals("Осталось всего 3 pcs.", formatter.formatRemainingStock(remains(3.0, "pcs"), 5.0))
        assertEquals("Осталось всего 2.5 m.", formatter.formatRemainingStock(remains(2.5, "m."), 5.0))
        // No hint when the count reaches the minimum, when the minimum is null or 0, when the
        // count is negative, when the unit is blank, or when the product is not available NOW.
        assertNull(formatter.formatRemainingStock(remains(5.0, "pcs"), 5.0))
        assertNull(formatter.formatRemainingStock(remains(3.0, "pcs"), null))
        assertNull(formatter.formatRemainingStock(remains(3.0, "pcs"), 0.0))
        assertNull(formatter.formatRemainingStock(remains(-1.0, "pcs"), 5.0))
        assertNull(formatter.formatRemainingStock(remains(3.0, " "), 5.0))
        assertNull(formatter.formatRemainingStock(remains(3.0, "pcs", ProductAccessibility.ONLY_SELF_DELIVERY), 5.0))
    }
}
