/*
 * Covers the cart's barcode scanner, which gets a code in one of two ways: as typed text submitted
 * with the search action, or as ScanResult frames passed straight to handleBarCodeResult. Each
 * test opens the scanner by its deep link and then checks the result in one of two places. One is
 * the windows' visible texts, where the sheet shows the cart quantity. The other is
 * BackendStandIn.state, where each session's cart maps product 104 to its amount.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.cart

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.findNavController
import app.scan.result.ScanResult
import backend.BackendStandIn
import backend.ScanRoutes
import com.google.zxing.BarcodeFormat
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

/** Job 88: a scanned code puts its product into the cart; the sheet shows the cart's quantity and adds one more. */
@RunWith(RobolectricTestRunner::class)
class AddProductToCartByScanBarcodeFragmentTest {
    /**
     * JUnit builds a new test-class instance for each test method, so each test gets its own
     * device from this field.
     */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** Starts the app and opens the cart's scanner. */
    private fun openScanner(): MainActivity {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/cart/scanner"))
        AppDevice.idle()
        return main
    }

    @Test
    fun aScannedProductGoesIntoTheCartAndTheSheetAddsOneMore() {
        val main = openScanner()

        device.type("barcodeInput", ScanRoutes.barcodeOf(104))
        // Submits the typed code as the keyboard's search key would.
        main.findViewById<EditText>(R.id.barcodeInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Searches every window from device.windows(), not only the activity's decor view, so text
        // shown in another window also counts.
        val sheet = { text: String -> waitFor(200) { device.windows().any { visibleTexts(it).contains(text) } } }
        assertTrue(sheet("В корзине: 1 шт"))
        device.click("buttonAddMore")
        assertTrue(sheet("В корзине: 2 шт"))
    }

    @Test
    fun twoFramesOfOneCodeAddItsProductOnce() {
        val main = openScanner()
        val scanner = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single { it is AddProductToCartByScanBarcodeFragment } as AddProductToCartByScanBarcodeFragment

        val frame = ScanResult(ScanRoutes.barcodeOf(104), BarcodeFormat.EAN_13)
        scanner.handleBarCodeResult(frame)
        scanner.handleBarCodeResult(frame)

        // Sums product 104's quantity over all sessions, with 0.0 for any session whose cart lacks
        // it, so a single add anywhere gives 1.0.
        val inCart = { BackendStandIn.state.sessions.values.sumOf { it.cart[104L] ?: 0.0 } }
        assertTrue(waitFor(200) { inCart() == 1.0 })
        // The shorter second wait must see no growth past 1.0, so a repeated frame of the same
        // code must not add the product a second time.
        assertFalse(waitFor(40) { inCart() > 1.0 })
    }
}
