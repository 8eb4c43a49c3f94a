/*
 * Checks ProductKitsView under Robolectric with its real kits adapter and price formatter. The
 * view is set up with callbacks that record what it reports, bound to a list of kits, measured and
 * laid out, and then read through view ids. One view is bound twice. The first binding is a single
 * eight-product kit, to check the card's title, photo tiles, price label and action button. The
 * second is three kits, to check where the looping pager starts. The product helper makes products
 * that differ only by code, name, guid and image, all priced alike.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.catalog.product.ProductPriceFormatter
import app.date.DateLabelFormatter
import app.format.DateFormatters
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.resources.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.product.kits.ProductKitsAdapter
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull
import ru.cynetro.petrovich.catalogcore.data.model.ProductWithQty
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.model.Price

/** The card's kits block: a kit card shows at most five photo tiles, the last counting the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductKitsViewTest {
    /**
     * The Material widgets in the inflated layouts need a Material theme, so the test
     * application's context is wrapped in one before any view is built.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * The code sets only the image name, guid, code and name; every other field is fixed, and all
     * four entries of both ProductPrice objects are the same 100 RUB value.
     */
    private fun product(code: Long): Product {
        val price = Price(100, "RUB")
        return Product(
            listOf("$code.jpg"), "guid$code", code, "Product $code", ShortCategory("", 1, "", "", 0, "", emptyList()),
            "", emptyList(), emptyList(), ProductCheckoutType.REGULAR, false, false, true, true, null, false,
            emptyList(), emptyList(), "pcs", 1.0, 1.0, "pcs", ProductUnitTitleFull("pcs", "pcs", "pcs"), 1.0,
            emptyList(), 0.0, 0.0, 0.0, 1.0, ProductPrice(price, price, price, price),
            ProductPrice(price, price, price, price), 0.0, emptyList(), false, false, false, false, null,
            emptyList(), 0.0, null, null, null
        )
    }

    /**
     * A RecyclerView creates its item views only during layout, so a test must measure and lay out
     * before it reads children. The width is exactly 1080 and the height at most 1920, and the
     * view is then placed at whatever size it measured.
     */
    private fun View.layOut() {
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun aKitOfEightProductsShowsFourPhotosAndCountsTheOtherFour() {
        // Built from the real formatters, so the card's texts come out of real formatting rather
        // than fakes.
        val formatter = ProductPriceFormatter(
            PriceFormatter(), DateLabelFormatter(DateFormatters(), ResourceProvider(context)), NumberFormatter, context
        )
        // Every kit the view passes to its open callback is appended here; the third callback
        // given to setupView ignores its calls.
        val opened = mutableListOf<AlnoBex>()
        val view = ProductKitsView(context, null).apply {
            setupView(ProductKitsAdapter(formatter, PriceFormatter()), { opened += it }, {})
        }
        val gold = Price(123400, "RUB")
        // Eight products with codes 1 to 8, each with quantity 1, and totals whose third price
        // differs from the other three.
        val kit = AlnoBex(7, "kit7", "Комплект для кладки", (1L..8L).map { ProductWithQty(product(it), 1) }, ProductPrice(gold, gold, Price(500, "RUB"), gold))
        view.bind(listOf(kit))
        view.layOut()

        val card = view.findViewById<View>(R.id.cardView)
        assertEquals("Комплект для кладки", card.findViewById<TextView>(R.id.titleView).text.toString())
        val photos = card.findViewById<RecyclerView>(R.id.recyclerViewPhotos)
        // Eight products still give only five tiles, the limit the class comment names.
        assertEquals(5, photos.adapter?.itemCount)
        // The photo list is laid out on its own at full size, so all five tiles exist as child
        // views before the fifth is read.
        photos.layOut()
        // Index 4 is the fifth and last tile: with 8 products and four shown as photos, it reads 8
        // - 4 = "+4".
        assertEquals("+4", photos.getChildAt(4).findViewById<TextView>(R.id.text).text.toString())

        assertEquals("Цена комплекта", card.findViewById<TextView>(R.id.unitView).text.toString())
        // A click on the card's action button must hand the bound kit itself to the open callback,
        // compared by equality.
        card.findViewById<View>(R.id.actionButton).performClick()
        assertEquals(listOf(kit), opened)

        // Three kits are stacked and looped; the slider starts on the first kit of a whole set.
        val kits = listOf(kit, AlnoBex(8, "kit8", "Второй", kit.products, kit.totals), AlnoBex(9, "kit9", "Третий", kit.products, kit.totals))
        // Rebinding the same view replaces the single kit with three; kits 8 and 9 reuse kit 7's
        // products and totals, so only id, guid and title differ.
        view.bind(kits)
        view.layOut()
        val pager = view.findViewById<ViewPager2>(R.id.viewPagerKits)
        // For example, a start item of 300 passes both checks (300 % 3 = 0), while 0 fails the
        // first check and 301 fails the second, so the pager must not start at the list's very
        // beginning.
        assertTrue(pager.currentItem > 0)
        assertEquals(0, pager.currentItem % 3)
    }
}
