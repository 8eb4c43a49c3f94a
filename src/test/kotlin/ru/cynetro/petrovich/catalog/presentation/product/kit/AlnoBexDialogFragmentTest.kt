/*
 * Covers the kit sheet opened from a product card: what it lists, the quantity it sends back, and
 * the card it opens for one of its products. The class fields start the app and load the only kit
 * of product 101 from the products repository. JUnit makes a fresh instance for each test, so each
 * test gets its own device and an empty added. open registers the card's result listener and
 * navigates with the same action the card builds. chooseQuantity goes through the quantity dialog,
 * and added records the bundle the card receives.
 */
package ru.cynetro.petrovich.catalog.presentation.product.kit

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.findNavController
import catalog.product.ProductToAlnoBexDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class AlnoBexDialogFragmentTest {
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val main = device.start(AppDevice.launcherIntent()) as MainActivity
    private val nav: NavController = main.findNavController(R.id.nav_host_fragment)
    /**
     * single fails the setup unless product 101 has exactly one kit.
     */
    private val kit = runBlocking {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
            .productsRepositoryProvider.get().getProductKits(101)
    }.single()

    /** What the card gets back from the sheet: the kit, the chosen quantity of it and the mode. */
    private var added: Triple<String?, Double, Any?>? = null

    @Test
    fun theKitSheetShowsTheKitAndSendsTheChosenQuantityOfItBackToTheCard() {
        open(kit, 0)
        assertTrue(waitFor(100) {
            texts().containsAll(listOf("Комплект: Штукатурка гипсовая Knauf Ротбанд 30 кг",
                "Шпаклёвка Knauf Фуген 25 кг", "Клей для плитки Ceresit CM 11 25 кг"))
        })
        // 520 + 2 × 610 + 2 × 430 = 2600, a twentieth of it in points
        assertTrue(texts().any { it.contains("130") })

        chooseQuantity("3")

        assertTrue(waitFor(100) { added != null })
        assertEquals(Triple("kit-101", 3.0, CatalogMode.CART), added)
    }

    @Test
    fun openedForAnEstimateTheKitGoesToItAndAKitWithoutPointsShowsNoPointsRow() {
        // A copy of the kit with zero points, built through the constructor so that only the
        // totals differ. An estimateId of 7 instead of 0 sends the kit to an estimate.
        open(AlnoBex(kit.code, kit.guid, kit.title, kit.products, kit.totals.copy(points = Price(0, "RUB"))), 7)
        assertTrue(waitFor(100) { texts().contains(kit.title) })
        // Looks up the points row in the last of the device's windows, the one holding the sheet.
        assertEquals(View.GONE, device.windows().last().findViewById<View>(R.id.countText).visibility)

        chooseQuantity("2")

        assertTrue(waitFor(100) { added != null })
        assertEquals(Triple("kit-101", 2.0, CatalogMode.ESTIMATE), added)
    }

    @Test
    fun aProductOfTheKitOpensItsOwnCard() {
        open(kit, 0)
        assertTrue(waitFor(100) { texts().contains("Шпаклёвка Knauf Фуген 25 кг") })

        // Clicking a product's title opens its card, carrying that product's code and the section
        // code 1001 passed to the kit action in open.
        device.click("Шпаклёвка Knauf Фуген 25 кг")

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productFragment })
        assertEquals(102L, nav.currentBackStackEntry!!.arguments!!.getLong("productCode"))
        assertEquals(1001L, nav.currentBackStackEntry!!.arguments!!.getLong("sectionCode"))
    }

    private fun open(kit: AlnoBex, estimateId: Long) {
        // The card's screens sit in their own graph, the card first
        nav.navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        AppDevice.idle()
        val card = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Copies the bundle into added. The mode is read with get, so whatever type is stored
        // there is compared as is with the expected mode.
        card.setFragmentResultListener("product_kit_quantity_change_request_key") { _, bundle ->
            added = Triple(bundle.getString("product_kit_quantity_change_request_result_quid"),
                bundle.getDouble("product_kit_quantity_change_request_result_qty"),
                bundle.get("product_kit_quantity_change_request_result_mode"))
        }
        // The card's kit action, as the card builds it from the kit it shows
        val action = ProductToAlnoBexDialog(kit, 1001, estimateId)
        nav.navigate(action.actionId, action.arguments)
    }

    private fun chooseQuantity(quantity: String) {
        // The sheet's add button leads to the quantity dialog. Waiting until that dialog is the
        // current destination keeps the typing from reaching the sheet.
        device.click("buttonAddToCartOrEstimate")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productChangeQuantityDialogFragment })
        device.type("editTextQuantity", quantity)
        device.click("buttonApplyQuantity")
    }

    /**
     * Texts from every open window, so the texts in the sheet's dialog window are included.
     */
    private fun texts() = device.windows().flatMap { visibleTexts(it) }
}
