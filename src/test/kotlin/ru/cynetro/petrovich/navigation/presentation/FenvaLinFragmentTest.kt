/*
 * Places an order through SignedInShopper, marks it paid directly in the backend's state and opens
 * it. It then scrolls to the order's pickup block and follows it into the warehouse navigation.
 * The screen is checked against the same order's number, shop and quantity.
 */
package ru.cynetro.petrovich.navigation.presentation

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 55: a paid order's pickup block opens the warehouse navigation: once the warehouse's plan is loaded, the order's pickup warehouse shows, and a tap on its count lists the products to pick up there. */
@RunWith(RobolectricTestRunner::class)
class FenvaLinFragmentTest {

    @Test
    fun aPaidOrdersWarehouseNavigationShowsItsWarehouseAndProducts() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0)
        // The order is found by number across every list in the state and marked paid before
        // openOrder, so the app loads it already paid.
        val order = BackendStandIn.state.orders.values.flatten().first { it.number == number }.apply { paid = true }
        val main = shopper.openOrder(number)
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).contains("Оплачен") })
        val rows = shopper.device.find("recyclerView") as RecyclerView
        // Each pass scrolls the order's rows down by 300 before looking, until the block's text
        // shows.
        assertTrue(waitFor(200) {
            rows.scrollBy(0, 300)
            "Навигация по складу" in visibleTexts(main.window.decorView)
        })

        shopper.device.click("Навигация по складу")

        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.fenvaLinFragment })
        // The expected warehouse is the shop whose address matches the order's address.
        val shop = BackendData.shops.first { it.address == order.address }
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).containsAll(listOf("№ $number", shop.title)) })
        shopper.device.click("count")
        val product = BackendData.product(101)!!
        // The 2 pieces are the 2.0 ordered above.
        assertTrue(waitFor(200) { "${product.title} — 2 шт." in visibleTexts(main.window.decorView) })
    }
}
