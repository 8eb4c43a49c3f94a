package ru.cynetro.petrovich.orders.presentation.orders.filtration

import android.net.Uri
import android.view.View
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
class OrderFilterFragmentTest {

    @Test
    fun theFilterCountsTheOrdersOfTheCheckedStatusesAndTheListShowsThem() {
        val shopper = SignedInShopper()
        shopper.placeOrder("product-101" to 2.0)
        shopper.placeOrder("product-104" to 1.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(Uri.parse(main.getString(R.string.app_deeplink_orders)))
        assertTrue(waitFor(100) { main.findViewById<View>(R.id.orderFilterAction)?.isShown == true })

        shopper.device.click("orderFilterAction")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("В работе") })
        shopper.device.click("В работе")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Показать 2 заказа") })
        // nothing placed here is ever done: the done orders are none
        shopper.device.click("Выполненные")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказов не найдено") })
        shopper.device.click("Выполненные")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Показать 2 заказа") })

        shopper.device.click("Показать 2 заказа")

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.ordersFragment })
        assertTrue(waitFor(100) { main.findViewById<RecyclerView>(R.id.itemList)?.adapter?.itemCount == 2 })
        assertEquals("1", main.findViewById<android.widget.TextView>(R.id.labelText).text.toString())
    }
}
