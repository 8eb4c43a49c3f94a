package ru.cynetro.petrovich.orders.presentation.order.documents

import android.net.Uri
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 53: an order's documents, listed from the order's details; one tapped is downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
class OrderDocumentsListFragmentTest {

    @Test
    fun theOrdersDocumentsListOpensFromTheOrderAndATappedOneOpensItsFile() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0, "product-104" to 1.0)
        AppDevice.externalStorage()
        val main = shopper.openOrder(number)
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })
        // The order's rows scrolled to its documents: three of the four, and the button to all
        val rows = shopper.device.find("recyclerView") as RecyclerView
        assertTrue(waitFor(100) {
            rows.scrollBy(0, 400)
            "Все документы (4)" in visibleTexts(main.window.decorView)
        })

        shopper.device.click("Все документы (4)")

        val documents = listOf("Счёт на оплату", "Спецификация", "Товарная накладная", "Счёт-фактура")
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).containsAll(documents + "Документы заказа") })
        // The file the document screen is opened with (kept even if that screen has gone since)
        var file: Uri? = null
        nav.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.productInstructionDetailFragment) file = Uri.parse(arguments!!.getString("fileUri"))
        }
        shopper.device.click("Счёт-фактура")
        assertTrue("shown: ${visibleTexts(main.window.decorView)}", waitFor(200) { file != null })
        assertEquals("application/pdf", main.contentResolver.getType(file!!))
        val text = main.contentResolver.openInputStream(file!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(text.contains("Order $number tax-invoice: 2 items"))
    }
}
