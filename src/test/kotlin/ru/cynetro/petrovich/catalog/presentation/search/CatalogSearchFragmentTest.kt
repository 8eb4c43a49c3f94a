/*
 * Checks the catalog search screen in the whole app. Each test starts the app from the launcher as
 * a returning user. Most go through search, which opens the catalog tab, types a query into the
 * search field and picks a suggested word. The tests then wait for texts gathered from all the
 * device's windows, or for views found by id. They cover found products and their count, the
 * search history and its clearing, and narrowing by category. They also cover adding to the cart,
 * opening search from the dashboard, a query that opens a section listing, and the fixed sort bar
 * shown on scrolling.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class CatalogSearchFragmentTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh device.
     */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** The catalog tab's search field, tapped; then the query typed and its suggested word chosen. */
    private fun search(query: String, word: String) {
        // A finger on a phone's screen: a field that gives up its focus leaves the focus unset.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        // Setting selectedItemId switches the bottom navigation to the catalog tab as a tap on it
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        // The field appears only once the tab's screen is shown, so the taps below wait for it.
        assertTrue(waitFor(40) { device.find("textInputEditTextSearch") != null })
        device.click("textInputEditTextSearch")
        device.type("textInputEditTextSearch", query)
        // The suggestion must be on screen before it can be clicked by its text.
        assertTrue(waitFor(40) { texts().contains(word) })
        device.click(word)
    }

    @Test
    fun typedQueryShowsSuggestionsAndAChosenOneShowsTheFoundProducts() {
        // The partial query leads to the suggested word, whose results count two products and
        // include the expected drill by name, while a product of another kind stays out.
        search("дрел", "дрель")
        assertTrue(waitFor(40) { texts().containsAll(listOf("Найдено 2 товара", "Дрель ударная Bosch PSB 500 RE")) })
        assertFalse(texts().contains("Шуруповёрт аккумуляторный Makita DF333DWYE"))
    }

    @Test
    fun aSearchedQueryStandsInTheHistoryUntilItIsRemoved() {
        search("дрел", "дрель")
        assertTrue(waitFor(40) { texts().contains("Дрель ударная Bosch PSB 500 RE") })

        // Clearing the field brings back the empty-query screen, where the word just searched
        // stands under the history heading next to the popular queries.
        device.type("textInputEditTextSearch", "")
        assertTrue(waitFor(40) { texts().containsAll(listOf("Вы искали", "дрель", "Часто ищут")) })
        // The view with id button clears the history; both the word and its heading must go.
        device.click("button")
        assertTrue(waitFor(40) { !texts().contains("дрель") && !texts().contains("Вы искали") })
    }

    @Test
    fun aCategoryPickedForTheResultsNarrowsThem() {
        search("knau", "knauf")
        assertTrue(waitFor(40) { texts().contains("Найдено 4 товара") })

        device.click("buttonSelectCategory")
        // These labels keep two spaces between name and count and must match exactly. The first
        // category's 4 equals the other two's 2 + 2, and also the 4 results found.
        assertTrue(waitFor(40) { texts().containsAll(listOf("Стройматериалы  4", "Сухие смеси  2", "Гипсокартон  2")) })
        // Picks the category with 2 products; the next tap confirms the choice.
        device.click("Гипсокартон  2")
        device.click("button")

        assertTrue(waitFor(40) { texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
        // A product from the other category with 2 products is no longer listed.
        assertFalse(texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг"))
        // The results name the chosen category
        assertTrue(texts().containsAll(listOf("Найдено 2 товара в категории Гипсокартон", "Изменить категорию")))
    }

    @Test
    fun aFoundProductGoesToTheCartFromTheResults() {
        search("дрел", "дрель")
        assertTrue(waitFor(40) { texts().contains("Дрель ударная Bosch PSB 500 RE") })

        device.click("buttonProductAddToCart")
        // The product's add button gives way to its counter once the cart has it
        assertTrue(waitFor(40) { device.find("productCounterView") != null && device.find("buttonProductAddToCart") == null })
    }

    @Test
    fun theDashboardsSearchButtonOpensTheSearch() {
        // Starts from the launcher without search(), on the dashboard, and waits longer (200) for
        // its search button.
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        assertTrue(waitFor(200) { device.find("searchButton") != null })
        device.click("searchButton")

        val nav = activity.findNavController(R.id.nav_host_fragment)
        // The destination and the popular-queries heading must both hold at the same time.
        assertTrue(waitFor(40) { nav.currentDestination?.id == R.id.catalogSearchFragment && texts().contains("Часто ищут") })
    }

    /** A query that names a section leads to that section's listing instead of the results. */
    @Test
    fun aQueryNamingASectionOpensItsListing() {
        // The suggested word here names a section.
        search("гипсокар", "гипсокартон")
        // device.current() gives the activity shown now, and the nav controller is read from it.
        val nav = (device.current() as MainActivity).findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(40) { nav.currentDestination?.id == R.id.catalogFragment })
        assertTrue(waitFor(40) { texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
    }

    /** Scrolled past the results' own sort row, the screen shows its fixed sort-and-filter bar. */
    @Test
    fun scrolledResultsShowTheFixedSortBar() {
        search("knau", "knauf")
        assertTrue(waitFor(40) { texts().contains("Найдено 4 товара") })
        // Before scrolling the fixed bar is absent, while the results' own sort row is in view.
        assertTrue(device.find("sortAndFiltersView") == null)

        (device.find("recyclerView") as RecyclerView).scrollBy(0, 5000)
        assertTrue(waitFor(40) { device.find("sortAndFiltersView") != null })
    }

    /**
     * Texts from every window the device reports, not only the activity's, are gathered into one
     * list.
     */
    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }

}
