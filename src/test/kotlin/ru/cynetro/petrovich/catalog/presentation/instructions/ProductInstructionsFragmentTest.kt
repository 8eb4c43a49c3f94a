/*
 * Tests the certificates and instructions screen, opened by the ProductToProductInstructions
 * action after the product graph is entered for product 101. Rows list certificates first; a
 * certificate with several files is listed as name_N plus the file's extension. Instructions
 * follow, numbered from 1. Tapping a certificate opens the document screen with a fileUri
 * argument, while tapping the $site/montage instruction starts ACTION_VIEW and leaves the screen
 * where it is. openDevice prepares external storage before the activity starts.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import catalog.product.ProductToProductInstructions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificateFile
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ProductInstructionsFragmentTest {

    /**
     * Base of every file link the tests build by hand.
     */
    private val site = "https://store.example/upload/iblock"

    @Test
    fun aCertificateDownloadsFromTheSiteAndOpensInTheDocumentScreen() {
        val (device, main) = openDevice()
        // The product is loaded through the app's own repository, so the action gets the same
        // certificates and instructions the card would get for 101.
        val product = runBlocking { component().productsRepositoryProvider.get().getProductDetailsFullInfo(101, null) }.productDetails
        // The card's action to its certificates and instructions, as its view model builds it from the loaded product
        open(main, ProductToProductInstructions(product.certificates.toTypedArray(), product.instructions.toTypedArray(), product.code))
        val root = main.window.decorView
        // Certificates first, then the numbered instructions
        val rows = listOf("Сертификат соответствия.png", "Декларация Knauf.pdf", "Инструкция 1")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Сертификаты и инструкции") + rows) })
        // Filtering the visible texts down to the expected rows checks their order as well as
        // their presence.
        assertEquals(rows, visibleTexts(root).filter { it in rows })

        device.click("Сертификат соответствия.png")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productInstructionDetailFragment })
        // The document screen titles the file 101.png, not with the row's text.
        assertTrue(waitFor(100) { main.findViewById<Toolbar>(R.id.toolbar)?.title == "101.png" })
        // fileUri is a string argument. The resolver typing it as image/png shows that it points
        // at a stored PNG.
        assertEquals("image/png", main.contentResolver.getType(Uri.parse(nav.currentBackStackEntry!!.arguments!!.getString("fileUri"))))
    }

    @Test
    fun aCertificateOfSeveralFilesListsThemNumbered() {
        val (_, main) = openDevice()
        // The first file has extension pdf and the second an empty one, which gives Паспорт_1.pdf
        // and Паспорт_2; an empty extension adds no dot.
        val certificates = arrayOf(ProductCertificate("Паспорт", listOf(ProductCertificateFile("$site/passport-1.pdf", "pdf"), ProductCertificateFile("$site/passport-2", ""))))
        // The two instruction URLs become Инструкция 1 and Инструкция 2, in that order.
        open(main, ProductToProductInstructions(certificates, arrayOf("$site/a.pdf", "$site/b.pdf"), 101))

        val rows = listOf("Паспорт_1.pdf", "Паспорт_2", "Инструкция 1", "Инструкция 2")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(rows) })
        assertEquals(rows, visibleTexts(main.window.decorView).filter { it in rows })
    }

    @Test
    fun anInstructionThatIsAPageOpensInTheBrowserInsteadOfDownloading() {
        val (_, main) = openDevice()
        open(main, ProductToProductInstructions(emptyArray(), arrayOf("$site/instruction.pdf", "$site/montage"), 101))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Инструкция 2") })

        // The row's own click: the test device would try to start the browser, which it lacks
        tapRow(main, "Инструкция 2")

        val app = RuntimeEnvironment.getApplication()
        // The browser start is recorded on the application, not the activity.
        assertTrue(waitFor(100) { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent's data is the row's URL, unchanged.
        assertEquals("$site/montage", intent.dataString)
        // No navigation happens: the list stays the current destination.
        assertEquals(R.id.productInstructionsFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun tapRow(main: MainActivity, text: String) {
        // Depth-first search for the first TextView whose text equals the given text, visiting
        // children in order.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(main.window.decorView)!!
        // Climbs from the text to its nearest clickable ancestor, the view whose click listener
        // handles the row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun component() = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()

    private fun openDevice(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // Called before the activity starts, so storage is ready by the time a file is tapped.
        AppDevice.externalStorage()
        return device to device.start(AppDevice.launcherIntent()) as MainActivity
    }

    private fun open(main: MainActivity, action: ProductToProductInstructions) {
        with(main.findNavController(R.id.nav_host_fragment)) {
            // The product graph is entered first because the action is navigated from inside it.
            navigate(R.id.product_screens_graph, Bundle().apply { putLong("productCode", 101); putString("productName", "Штукатурка") })
            navigate(action)
        }
        AppDevice.idle()
    }
}
