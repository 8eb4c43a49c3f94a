/*
 * Checks the order scanner reached from the services tab's warehouse navigation item. A shopper
 * first places an order through SignedInShopper, which returns the order number, and then the app
 * is started on that shopper's device. An unknown number must show the not-found sheet, which back
 * then dismisses. The placed order's number must open fenvaLinFragment with that number as its
 * argument and show the pickup shop's title.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.order

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.findNavController
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 89: the order scanner finds a placed order by its number and opens its warehouse navigation (the order's warehouse); an unknown number shows the not-found sheet. */
@RunWith(RobolectricTestRunner::class)
class FindOrderByScanBarCodeFragmentTest {

    @Test
    fun anOrdersNumberOpensItsWarehouseNavigationAndAnUnknownOneShowsTheSheet() {
        val shopper = SignedInShopper()
        // Places one order of product-104 with quantity 2.0 before the app starts, so the backend
        // already holds it when the scanner searches.
        val number = shopper.placeOrder("product-104" to 2.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The services tab's warehouse navigation opens the order scanner's link
        shopper.device.click("navigation_services")
        assertTrue(waitFor(100) { "Навигация по складу" in visibleTexts(main.window.decorView) })
        shopper.device.click("Навигация по складу")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.findOrderByScanBarCodeFragment })

        search(shopper.device, main, "99999999")
        assertTrue(waitFor(200) { shopper.device.windows().any { visibleTexts(it).contains("Попробуйте отсканировать код заказа") } })
        // Dismisses the not-found sheet so that the scanner's field can take the second search.
        shopper.device.back()

        search(shopper.device, main, number)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.fenvaLinFragment })
        assertEquals(number, nav.currentBackStackEntry?.arguments?.getString("number"))
        // The navigation loads the order it names: its pickup warehouse shows
        val shop = BackendData.shops.first { it.address == BackendStandIn.state.orders.values.flatten().single().address }
        assertTrue(waitFor(200) { shop.title in visibleTexts(main.window.decorView) })
    }

    private fun search(device: AppDevice, main: MainActivity, code: String) {
        device.type("barcodeInput", code)
        main.findViewById<EditText>(R.id.barcodeInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDevice.idle()
    }
}
