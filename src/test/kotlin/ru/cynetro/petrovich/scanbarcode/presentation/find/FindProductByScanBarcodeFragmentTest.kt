/*
 * Tests the product-finding scanner end to end: each test opens it from the services tab, gives it
 * a code, and checks where the nav controller and the visible texts end up. A code arrives in one
 * of two ways. It is either typed into barcodeInput and submitted with the search action, or built
 * into a camera frame from a ZXing-encoded EAN-13 image and passed through BarCodeAnalyzer to the
 * fragment's handleBarCodeResult. A known code must reach productFragment and show the product's
 * name. An unknown one must reach productNotFoundDialog and show its sheet text.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.find

import android.graphics.ImageFormat
import android.graphics.Rect
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import backend.ScanRoutes
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.scanbarcode.utils.BarCodeAnalyzer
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
        // The destination check alone would pass even if the card showed another product, so the
        // next line checks the name as well.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.productFragment })
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).any { it.contains("Гипсокартон Knauf ГКЛ") } })
    }

    @Test
    fun aCameraFrameWithAProductsBarcodeOpensItsCard() {
        val (_, main) = openScanner()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // primaryNavigationFragment is the fragment the nav host currently shows, so the cast
        // fails if the scanner is not on top.
        val scanner = host.childFragmentManager.primaryNavigationFragment as FindProductByScanBarcodeFragment
        // Runs the analyzer on the frame, so decoding must yield code 101 and hand it to
        // handleBarCodeResult for the product's card to open.
        BarCodeAnalyzer(scanner::handleBarCodeResult).analyze(frameShowing(ScanRoutes.barcodeOf(101)))

        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).any { it.contains("Штукатурка гипсовая") } })
    }

    @Test
    fun anUnknownBarcodeShowsTheNotFoundSheet() {
        val (device, main) = openScanner()
        // A 13-digit code that no product in the backend carries, as the not-found assertions
        // below require.
        search(device, main, "4600000009999")

        assertTrue(waitFor(200) { device.windows().any { visibleTexts(it).contains("Товар с таким штрихкодом не найден") } })
        // Checked once, without waiting: by the time the sheet's text is visible, the dialog
        // destination must already be current.
        assertTrue(main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.productNotFoundDialog)
    }

    private fun openScanner(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // The services tab's scanner opens the scanner's link
        device.click("navigation_services")
        // The results of these waits are ignored, so a missing button or destination shows up as a
        // failure later in the test, not here.
        waitFor(100) { device.find("Поиск по штрихкоду") != null }
        device.click("Поиск по штрихкоду")
        waitFor(100) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.findProductByScanBarcodeFragment }
        return device to main
    }

    /** A camera frame (its luminance plane) showing the EAN-13 barcode [code], black bars on white. */
    private fun frameShowing(code: String): ImageProxy {
        // Encodes the code as a 400 by 120 BitMatrix; ZXing's EAN-13 writer throws for input that
        // is not a valid EAN-13 code.
        val bars = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 400, 120)
        // Row-major luminance: index i maps to x = i % width and y = i / width. A set bar becomes
        // 0 (black) and an unset pixel becomes -1, which is 0xFF (white) read as an unsigned byte.
        // For example, with width 400, index 401 is pixel (1, 1).
        val luminance = ByteArray(bars.width * bars.height) { if (bars[it % bars.width, it / bars.width]) 0 else -1 }
        val plane = object : ImageProxy.PlaneProxy {
            // Row stride equals the width and pixel stride is 1, so the rows are packed with no
            // padding, matching the array built above.
            override fun getRowStride() = bars.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        return object : ImageProxy {
            override fun close() = Unit
            override fun getCropRect() = Rect(0, 0, bars.width, bars.height)
            override fun setCropRect(rect: Rect?) = Unit
            /**
             * Only the luminance plane is supplied, as a one-element planes array.
             */
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = bars.height
            override fun getWidth() = bars.width
            override fun getPlanes() = arrayOf(plane)
            /**
             * Throws, so the test can pass only while the analyzer never calls getImageInfo.
             */
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
    }

    /** Types the code into the scanner's field and runs the keyboard's search. */
    private fun search(device: AppDevice, main: MainActivity, code: String) {
        device.type("barcodeInput", code)
        main.findViewById<EditText>(R.id.barcodeInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDevice.idle()
    }
}
