package ru.cynetro.petrovich.catalog.presentation.catalog

import android.view.View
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
class CatalogFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** Opens the catalog tab, then its "Стройматериалы" section, and waits for its first product. */
    private fun openSection(): View {
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        val root = activity.window.decorView
        assertTrue(waitFor(200) { visibleTexts(root).contains("Стройматериалы") })
        device.click("Стройматериалы")
        return root
    }

    @Test
    fun aCategoryOfTheCatalogTabListsItsSubsectionsAndProducts() {
        val root = openSection()

        // The most popular product of the section comes first.
        val listed = listOf("Сухие смеси", "Гипсокартон", "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listed) })
    }

    @Test
    fun anotherSortReloadsTheListAndIsKeptForTheNextVisit() {
        val root = openSection()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })

        device.click("viewSortClick")
        device.click("Сначала дороже")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Шпаклёвка Knauf Фуген 25 кг") })

        // The choice is saved in the user's settings: the section opens in that order again.
        device.back()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Стройматериалы") })
        device.click("Стройматериалы")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("Сначала дороже", "Шпаклёвка Knauf Фуген 25 кг")) })
    }

    @Test
    fun aProductGoesToTheCartFromTheList() {
        val root = openSection()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })

        device.click("buttonProductAddToCart")

        // The card's button gives way to its quantity counter once the cart holds the product.
        assertTrue(waitFor(200) { device.find("productCounterView") != null })
    }
    @Test
    fun aBrandChosenInTheFiltersNarrowsTheList() {
        val root = openSection()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })

        device.click("imageViewFilter")
        device.click("Бренд")
        device.click("Ceresit")
        device.click("buttonApply")
        // The filters screen counts what the choice leaves, then hands the choice to the list.
        assertTrue(device.windows().any { visibleTexts(it).contains("Показать 1 товар") })
        device.click("button")

        val texts = { visibleTexts(device.current()!!.window.decorView) }
        assertTrue(waitFor(200) { texts().contains("Клей для плитки Ceresit CM 11 25 кг") })
        assertFalse(texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200"))
    }
}
