package ru.cynetro.petrovich.orders.presentation.orders.list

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
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {

    @Test
    fun theDashboardsAllOrdersLinkListsTheUsersOrdersNewestFirst() {
        val shopper = SignedInShopper()
        shopper.placeOrder("product-101" to 2.0)
        shopper.placeOrder("product-104" to 1.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)

        // the internal link of the dashboard's "all orders" (DeeplinkNavigatorImpl.openOrders)
        nav.navigate(Uri.parse(main.getString(R.string.app_deeplink_orders)))

        // the phone's screen holds one row: the newest order first, two orders in the list
        assertTrue(waitFor(100) { main.findViewById<RecyclerView>(R.id.itemList)?.adapter?.itemCount == 2 })
        val texts = visibleTexts(main.window.decorView)
        assertEquals("Заказ № 10000002", texts.first { it.startsWith("Заказ №") })
        assertTrue(texts.any { it.startsWith("Сумма: 395") })
    }
}
