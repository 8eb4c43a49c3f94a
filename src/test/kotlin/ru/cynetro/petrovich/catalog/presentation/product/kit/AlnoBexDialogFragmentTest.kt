package ru.cynetro.petrovich.catalog.presentation.product.kit

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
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
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class AlnoBexDialogFragmentTest {

    @Test
    fun theKitSheetShowsTheKitAndSendsTheChosenQuantityOfItBackToTheCard() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        val kit = runBlocking { component.productsRepositoryProvider.get().getProductKits(101) }.single()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The card's screens sit in their own graph: its first screen stands for the card
        nav.navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        AppDevice.idle()
        val card = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        var added: Triple<String?, Double, Any?>? = null
        card.setFragmentResultListener("product_kit_quantity_change_request_key") { _, bundle ->
            added = Triple(bundle.getString("product_kit_quantity_change_request_result_quid"),
                bundle.getDouble("product_kit_quantity_change_request_result_qty"),
                bundle.get("product_kit_quantity_change_request_result_mode"))
        }

        // The card's kit action, as the card builds it from the kit it shows
        val action = ProductToAlnoBexDialog(kit, 1001, 0)
        nav.navigate(action.actionId, action.arguments)
        assertTrue(waitFor(100) {
            device.windows().flatMap { visibleTexts(it) }.containsAll(listOf("Комплект: Штукатурка гипсовая Knauf Ротбанд 30 кг",
                "Шпаклёвка Knauf Фуген 25 кг", "Клей для плитки Ceresit CM 11 25 кг"))
        })
        // 520 + 2 × 610 + 2 × 430 = 2600, a twentieth of it in points
        assertTrue(device.windows().flatMap { visibleTexts(it) }.any { it.contains("130") })

        device.click("buttonAddToCartOrEstimate")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productChangeQuantityDialogFragment })
        device.type("editTextQuantity", "3")
        device.click("buttonApplyQuantity")

        assertTrue(waitFor(100) { added != null })
        assertEquals(Triple("kit-101", 3.0, CatalogMode.CART), added)
    }
}
