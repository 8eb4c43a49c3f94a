package ru.cynetro.petrovich.catalog.presentation.catalog

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.views.TextWithAnimatedImageView
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** A tall phone: the listing's rows above its products (crumbs, title, grid, filters) leave the first product on screen. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class CatalogFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** Opens the catalog tab, then its "Стройматериалы" section, and waits for its first product. */
    private lateinit var activity: MainActivity

    private fun openSection(): View {
        activity = device.start(AppDevice.launcherIntent()) as MainActivity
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

        // The list's sort and filters row shows the sort in force; a tap opens the sorts.
        device.click("По популярности")
        device.click("Сначала дороже")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Шпаклёвка Knauf Фуген 25 кг") })

        // The choice is saved in the user's settings: the section opens in that order again.
        device.back()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Стройматериалы") })
        device.click("Стройматериалы")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("Сначала дороже", "Шпаклёвка Knauf Фуген 25 кг")) })
    }

    @Test
    fun aProductGoesToTheCartFromTheListAndItsQuantityChangesThere() {
        val root = openSection()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })

        device.click("buttonProductAddToCart")

        // The card's button gives way to its quantity counter once the cart holds the product.
        assertTrue(waitFor(200) { device.find("productCounterView") != null })

        // A tap on the amount asks for a quantity, which the cart then holds.
        device.click("textViewProductItemAmount")
        device.type("editTextQuantity", "7")
        device.click("buttonApplyQuantity")
        assertTrue(waitFor(100) { (device.find("textViewProductItemAmount") as? TextView)?.text.toString() == "7" })
    }
    @Test
    fun theSortAndFiltersRowIsPinnedUnderTheToolbarOnceTheListScrollsPastIt() {
        openSection()
        assertTrue(waitFor(200) { device.find("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") != null })
        // While the list's own row shows, its pinned copy stays hidden.
        assertTrue(device.find("viewSortClick") == null)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as CatalogFragment).binding.recyclerView.scrollBy(0, 1500)

        assertTrue(waitFor(50) { device.find("viewSortClick") != null })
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

    /** A product's card, from its site link. */
    private fun openCard(code: Long): View {
        activity = device.start(AppDevice.linkIntent("https://shop.example/product/$code/")) as MainActivity
        return activity.window.decorView
    }

    @Test
    fun theCardsBrandLinkListsTheBrandsProductsUnderItsName() {
        val root = openCard(101)
        assertTrue(waitFor(200) { visibleTexts(root).contains("Все товары Knauf") })

        device.click("Все товары Knauf")

        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("Knauf", "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200")) })
        assertFalse(visibleTexts(root).contains("Клей для плитки Ceresit CM 11 25 кг"))
        // A brand's page has no favourite toggle.
        assertTrue(device.find("lottieAnimationView") == null)
    }

    @Test
    fun theCardsSectionLinksNarrowTheListingByBrandAndFilters() {
        val root = openCard(104)
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf в наличии") })

        // The section's link carries two filters: the brand, then "in stock", which leaves out the product with none.
        device.click("Гипсокартон Knauf в наличии")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
        assertFalse(visibleTexts(root).contains("Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм"))

        // The brand within the parent section: the brand's goods of all its subsections, no other brand's.
        device.back()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Knauf: Стройматериалы") })
        device.click("Knauf: Стройматериалы")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200", "Штукатурка гипсовая Knauf Ротбанд 30 кг")) })
        assertFalse(visibleTexts(root).contains("Клей для плитки Ceresit CM 11 25 кг"))
    }

    @Test
    fun theTitleRowsToggleMakesTheCategoryAFavourite() {
        openSection()
        assertTrue(waitFor(200) { device.find("lottieAnimationView") != null })

        device.click("lottieAnimationView")

        // The toggle turns on once the server has the category among the favourites.
        assertTrue(waitFor(100) { (device.find("lottieAnimationView")!!.parent as TextWithAnimatedImageView).isChecked })
    }

    @Test
    fun aModernCategoryShowsItsSubsectionsAsAGridThatOpensThem() {
        val root = openSection()
        assertTrue(waitFor(200) { device.find("imageViewCategoryImage") != null })
        assertTrue((device.find("recyclerViewCatalog") as RecyclerView).layoutManager is GridLayoutManager)

        device.click("Гипсокартон")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм") })
        assertFalse(visibleTexts(root).contains("Шпаклёвка Knauf Фуген 25 кг"))
    }

    @Test
    fun aTopFilterOfTheListNarrowsIt() {
        val root = openSection()
        assertTrue(waitFor(200) { visibleTexts(root).contains("Ceresit") })

        device.click("Ceresit")

        assertTrue(waitFor(200) { visibleTexts(root).contains("Клей для плитки Ceresit CM 11 25 кг") })
        assertFalse(visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200"))

        // A second tap on the checked chip takes the filter off again.
        device.click("Ceresit")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
    }

    @Test
    fun theBreadcrumbsPopupLeadsToTheParentSection() {
        val root = openSection()
        assertTrue(waitFor(200) { device.find("imageViewCategoryImage") != null })
        device.click("Гипсокартон")
        assertTrue(waitFor(200) { visibleTexts(root).contains("Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм") })

        // The crumbs row shows the parent; a tap opens the whole path in a popup.
        device.click("Стройматериалы")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val listing = host.childFragmentManager.primaryNavigationFragment as CatalogFragment
        val list = listing.breadcrumbPopupWindow!!.listView!!
        assertTrue(listing.breadcrumbPopupWindow!!.isShowing)
        list.performItemClick(null, 1, 1L)

        assertTrue(waitFor(200) { visibleTexts(root).contains("Сухие смеси") })
    }

    @Test
    fun aPromoBannerOfTheSectionOpensItsPromo() {
        openSection()
        assertTrue(waitFor(200) { device.find("promoBanner") != null })

        device.click("promoBanner")

        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.promoFragment })
    }
}
