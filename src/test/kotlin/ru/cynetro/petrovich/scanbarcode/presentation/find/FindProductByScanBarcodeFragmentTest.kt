package ru.cynetro.petrovich.scanbarcode.presentation.find

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.findNavController
import backend.ScanRoutes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 87: a code handed to the scanner finds its product and opens the product's card. */
@RunWith(RobolectricTestRunner::class)
class FindProductByScanBarcodeFragmentTest {

    @Test
    fun aProductsBarcodeOpensItsCard() {
        val (device, main) = openScanner()
        search(device, main, ScanRoutes.barcodeOf(104))

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.productFragment })
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).any { it.contains("Гипсокартон Knauf ГКЛ") } })
    }

    @Test
    fun anUnknownBarcodeShowsTheNotFoundSheet() {
        val (device, main) = openScanner()
        search(device, main, "4600000009999")

        assertTrue(waitFor(200) { device.windows().any { visibleTexts(it).contains("Товар с таким штрихкодом не найден") } })
        assertTrue(main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.productNotFoundDialog)
    }

    private fun openScanner(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // The services tab's scanner opens the scanner's link
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(main.getString(R.string.barcode_scanner_deeplink)))
        AppDevice.idle()
        return device to main
    }

    /** Types the code into the scanner's field and runs the keyboard's search. */
    private fun search(device: AppDevice, main: MainActivity, code: String) {
        device.type("barcodeInput", code)
        main.findViewById<EditText>(R.id.barcodeInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDevice.idle()
    }
}
