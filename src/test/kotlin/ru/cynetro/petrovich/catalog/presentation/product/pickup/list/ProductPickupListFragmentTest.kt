package ru.cynetro.petrovich.catalog.presentation.product.pickup.list

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductRemainsView
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 24: the card's availability block opens the list of the city's shops that hold the product, with their distance from the device; a shop's phone dials it. */
@RunWith(RobolectricTestRunner::class)
class ProductPickupListFragmentTest {

    @Test
    fun theCardsPickupLineListsTheShopsOfTheCityThatHoldTheProductMostStockFirstWithTheirDistance() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2).atLocation(59.85, 30.32)
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        val texts = { device.windows().flatMap { visibleTexts(it) } }
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })

        (device.find("productRemainsView") as ProductRemainsView).binding.sectionSecond.contentLayout.performClick()

        // Saint Petersburg's two shops hold 120 and 40; Moscow's shop is another city's.
        assertTrue(waitFor(200) { texts().contains("Магазин на Московском проспекте") })
        val shown = texts()
        assertTrue(shown.indexOf("Магазин на Выборгском шоссе") < shown.indexOf("Магазин на Московском проспекте"))
        assertTrue(shown.contains("В наличии 120 шт") && shown.contains("В наличии 40 шт"))
        assertTrue(shown.contains("Выборгское ш., 1") && shown.contains("+7 812 000-00-00"))
        assertFalse(shown.contains("Магазин на Ленинском проспекте"))
        // The device stands at the second shop: each shop shows its distance once the location is known.
        assertTrue(waitFor(100) { texts().containsAll(listOf("0 км", "22 км")) })
        assertEquals(2, (device.find("recyclerView") as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)

        // A shop's phone opens the dialler with its number.
        device.find("+7 812 000-00-00")!!.performClick()
        AppDevice.idle()
        val dial = shadowOf(device.current()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:+7 812 000-00-00"), listOf(dial.action, Uri.decode(dial.data.toString())))
    }
}
