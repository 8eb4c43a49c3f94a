/*
 * Opens promos on a fresh device by deep links handed to the main nav controller, then checks the
 * screen's visible texts. It covers promo 1's header, sections and products with a cart quantity
 * change, promo 2's gift group, and promo 1 narrowed by a section code. Each check polls with
 * waitFor except the last, which idles once and looks a single time.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import android.net.Uri
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class PromoFragmentTest {

    @Test
    fun promoLinkShowsThePromoWithItsProductsWhichGoToTheCart() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos/1?categoryCode=-1"))

        val root = main.window.decorView
        // The promo's header first, then, below its sections, the promo's products.
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Скидки на сухие смеси", "Сухие смеси")) })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Jumps to the adapter's last position, bringing the last product into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The last of its products by popularity
        assertTrue(waitFor(100) { visibleTexts(root).contains("Шпаклёвка Knauf Фуген 25 кг") })

        // A product goes to the cart from the list, and a tap on its amount asks for a quantity, as in the catalog.
        device.click("buttonProductAddToCart")
        // The counter appears once the product is in the cart.
        assertTrue(waitFor(100) { device.find("productCounterView") != null })
        device.click("textViewProductItemAmount")
        device.type("editTextQuantity", "7")
        device.click("buttonApplyQuantity")
        // If the amount view isn't found, the as? cast yields null and its text becomes the string
        // "null", so polling goes on.
        assertTrue(waitFor(100) { (device.find("textViewProductItemAmount") as? TextView)?.text.toString() == "7" })
    }

    @Test
    fun giftPromoShowsEachGiftWithTheProductsThatBringIt() {
        val main = openPromo("petrovich://app/promos/2?categoryCode=-1")

        val root = main.window.decorView
        val gift = listOf("Инструмент недели", "Дрель ударная Bosch PSB 500 RE", "Шуруповёрт аккумуляторный Bosch GSR 120-LI")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(gift) })
    }

    @Test
    fun sectionLinkShowsOnlyThatSectionsProducts() {
        val main = openPromo("petrovich://app/promos/1?categoryCode=1002")

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).contains("Скидки на сухие смеси") })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The check below runs once without polling, so pending work is idled first.
        AppDevice.idle()
        // The promo has no products in the plasterboard section
        assertTrue(visibleTexts(root).none { it.startsWith("Штукатурка") || it.startsWith("Шпаклёвка") || it.startsWith("Клей") })
    }

    /**
     * Gives each test its own device and returns without waiting; callers poll for the texts.
     */
    private fun openPromo(link: String): MainActivity {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(link))
        return main
    }


}
