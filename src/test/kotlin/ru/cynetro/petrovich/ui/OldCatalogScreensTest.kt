/*
 * Opens the catalog, a catalog category and the product card against BackendStandIn, after a
 * shared setup that saves a new session's token, the city "spb" and the suggestion flag in
 * PreferencesHelper. The first test clicks the first top section, takes the intent the catalog
 * started and builds the category screen from it. The second opens product 203 by its code and
 * compares its title, formatted price and image count with BackendData.
 */
package ru.cynetro.petrovich.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.ui.catalog.CatalogActivity
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.util.PriceFormatter
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OldCatalogScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        AppDevice().useBackendStandIn()
        // the old layer's token is a stand-in session's, its city the first one, its price hint seen
        PreferencesHelper(context).apply {
            setUserToken(BackendStandIn.state.newSession().token)
            setSelectedCityId("spb")
            setSuggestionShown(true)
        }
    }

    @Test
    fun catalogShowsTheTopSectionsAndThePickedOneItsSubsectionsAndProducts() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.createIntent(context, null)).setup().get()
        val sections = catalog.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor(200) { visibleTexts(sections).containsAll(listOf("Стройматериалы", "Инструменты")) })
        // The category screen is built from the intent the catalog itself started, so the extras
        // the catalog passes are what get tested; nextStartedActivity also removes that intent
        // from the queue.
        sections.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(catalog).nextStartedActivity
        val activity = Robolectric.buildActivity(CatalogCategoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Both subsection titles and the title of product 104 must show in the one list of the
        // category screen.
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(listOf("Сухие смеси", "Гипсокартон", BackendData.product(104)!!.title)) })
    }

    @Test
    fun productCardShowsTheProductByItsCodeWithItsPriceAndPhoto() {
        val product = BackendData.product(203)!!
        // The code is passed as the string "203" while BackendData.product takes the number; the
        // wait below checks the title loaded for that code, not the title argument given here.
        val activity = Robolectric.buildActivity(ProductV2Activity::class.java, ProductV2Activity.newIntent(context, "Шуруповёрт", "203")).setup().get()
        assertTrue(waitFor(200) { activity.findViewById<TextView>(R.id.textViewProductTitle).text.toString() == product.title })
        // Checked without waiting, because the title wait has already passed; the price must
        // appear as PriceFormatter renders the product's gold value.
        assertTrue(visibleTexts(activity.window.decorView).contains(PriceFormatter.formatPrice(product.gold)))
        // Exactly one image page is expected for product 203.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPagerProductImage).adapter!!.count)
    }
}
