/*
 * Opens gift promo 2 from a deep link and follows a gift group's "Все товары" cell. The first test
 * lands on the gift's products screen, puts a product into the cart and scrolls to its last
 * product. The second rebinds the group's row to a new gift through submitList and checks that the
 * cell passes that gift's code as the productCode argument.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import android.net.Uri
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.promos.data.model.ProductsByGift
import ru.cynetro.petrovich.promos.presentation.promo.gift.ProductsByGiftGroupsAdapter
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class PromoProductsByGiftFragmentTest {

    @Test
    fun aGiftShowsAboveTheProductsThatBringItWhichGoToTheCart() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos/2?categoryCode=-1"))
        // The gift group shows its first products, then the cell of all of them
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).contains("Шуруповёрт аккумуляторный Bosch GSR 120-LI") })
        val group = main.findViewById<RecyclerView>(R.id.recyclerViewProducts)
        // Scrolls the group's inner list, not the page, to its last item.
        group.scrollToPosition(group.adapter!!.itemCount - 1)
        assertTrue(waitFor(20) { device.find("Все товары") != null })
        device.click("Все товары")

        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Товары к подарку", "Шуруповёрт аккумуляторный Bosch GSR 120-LI")) })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The first row laid out in the gift's product list carries a buttonImageView.
        assertNotNull(list.getChildAt(0).findViewById(R.id.buttonImageView))
        // A product that brings the gift goes to the cart from here
        device.click("buttonProductAddToCart")
        assertTrue(waitFor(40) { device.find("productCounterView") != null })
        // Scrolls this list to its end, where the test expects Дрель Makita 6413.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(waitFor(100) { visibleTexts(root).contains("Дрель Makita 6413") })
    }

    /** A reused gift row's all-products cell opens the products of the gift the row now shows. */
    @Test
    fun aReusedGiftRowsAllProductsCellOpensItsOwnGift() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(Uri.parse("petrovich://app/promos/2?categoryCode=-1"))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Шуруповёрт аккумуляторный Bosch GSR 120-LI") })
        var group = main.findViewById<RecyclerView>(R.id.recyclerViewProducts)
        group.scrollToPosition(group.adapter!!.itemCount - 1)
        assertTrue(waitFor(20) { device.find("Все товары") != null })
        // The row is bound again, now to another gift, and keeps its all-products cell
        val outer = generateSequence(group.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // single demands exactly one ProductsByGiftGroupsAdapter among the ConcatAdapter's parts.
        val groups = (outer.adapter as ConcatAdapter).adapters.filterIsInstance<ProductsByGiftGroupsAdapter>().single()
        // The promo has exactly one gift row, or single throws.
        val row = groups.items.single()
        // Keeps the same total and products, but the gift becomes the row's first product, so the
        // new gift's code is row.products[0].code.
        groups.submitList(listOf(ProductsByGift(row.total, row.products[0], row.products)))
        AppDevice.idle()
        // The group's list is looked up again after the rebind, since the list found before may no
        // longer be the one shown.
        group = main.findViewById<RecyclerView>(R.id.recyclerViewProducts)
        group.scrollToPosition(group.adapter!!.itemCount - 1)
        assertTrue(waitFor(20) { device.find("Все товары") != null })
        device.click("Все товары")

        // The opened screen's productCode must be the new gift's code, not the gift the row showed
        // before.
        assertTrue(waitFor(100) { nav.currentBackStackEntry?.arguments?.getLong("productCode") == row.products[0].code })
    }
}
