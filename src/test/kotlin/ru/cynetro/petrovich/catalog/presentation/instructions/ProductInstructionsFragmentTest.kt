package ru.cynetro.petrovich.catalog.presentation.instructions

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import catalog.product.ProductToProductInstructions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificateFile
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ProductInstructionsFragmentTest {

    private val site = "https://store.example/upload/iblock"

    @Test
    fun aCertificateDownloadsFromTheSiteAndOpensInTheDocumentScreen() {
        val (device, main) = openInstructions()
        val root = main.window.decorView
        // Certificates first, a certificate of several files numbered, then the numbered instructions
        val rows = listOf("Сертификат соответствия.png", "Паспорт_1.pdf", "Паспорт_2.pdf", "Инструкция 1", "Инструкция 2")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Сертификаты и инструкции") + rows) })
        assertEquals(rows, visibleTexts(root).filter { it in rows })

        device.click("Сертификат соответствия.png")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productInstructionDetailFragment })
        assertTrue(waitFor(100) { main.findViewById<Toolbar>(R.id.toolbar)?.title == "cert.png" })
        assertEquals("image/png", main.contentResolver.getType(android.net.Uri.parse(nav.currentBackStackEntry!!.arguments!!.getString("fileUri"))))
    }

    @Test
    fun anInstructionThatIsAPageOpensInTheBrowserInsteadOfDownloading() {
        val (device, main) = openInstructions()
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Инструкция 2") })

        // The row's own click: the test device would try to start the browser, which it lacks
        tapRow(main, "Инструкция 2")

        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor(100) { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("$site/montage", intent.dataString)
        assertEquals(R.id.productInstructionsFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun tapRow(main: MainActivity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(main.window.decorView)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun openInstructions(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // A phone on a network with internet access
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Its public folders (Downloads ...) inside its external storage, as on a phone
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val certificates = arrayOf(
            ProductCertificate("Сертификат соответствия", listOf(ProductCertificateFile("$site/cert.png", "png"))),
            ProductCertificate("Паспорт", listOf(ProductCertificateFile("$site/passport-1.pdf", "pdf"), ProductCertificateFile("$site/passport-2.pdf", "pdf"))),
        )
        // The card's action to its certificates and instructions, as its view model builds it
        val action = ProductToProductInstructions(certificates, arrayOf("$site/instruction.pdf", "$site/montage"), 101)
        with(main.findNavController(R.id.nav_host_fragment)) {
            navigate(R.id.product_screens_graph, android.os.Bundle().apply { putLong("productCode", 101); putString("productName", "Штукатурка") })
            navigate(action)
        }
        AppDevice.idle()
        return device to main
    }
}
