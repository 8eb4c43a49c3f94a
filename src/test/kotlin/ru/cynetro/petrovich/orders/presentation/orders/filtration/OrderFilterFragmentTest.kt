/*
 * Checks the orders filter screen from the profile's orders list. Two orders are placed for a
 * signed-in user, a status toggle is checked, and the "show N orders" button's count is parsed.
 * Checking a second status and unchecking it shows that the count follows every toggle change.
 * Applying the filter returns to the orders list, which shows the newest order and a badge of one
 * active filter.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import android.view.View
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderFilterFragmentTest {

    @Test
    fun theFilterCountsTheOrdersOfTheCheckedStatusesAndTheListShowsThem() {
        val shopper = SignedInShopper()
        shopper.placeOrder("product-101" to 2.0)
        val newest = shopper.placeOrder("product-104" to 1.0)
        val main = shopper.openOrders()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The filter action appears only once the orders screen has loaded its toolbar.
        assertTrue(waitFor(100) { main.findViewById<View>(R.id.orderFilterAction)?.isShown == true })

        shopper.device.click("orderFilterAction")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("В работе") })
        shopper.device.click("В работе")
        // the user's orders in progress (those of earlier tests too): at least the two just placed
        val counted = Regex("Показать (\\d+) заказ.*")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).any { counted.matches(it) } })
        val show = visibleTexts(main.window.decorView).first { counted.matches(it) }
        // At least 2, not exactly 2, because orders from earlier tests for the same user are also
        // counted.
        assertTrue(counted.find(show)!!.groupValues[1].toInt() >= 2)
        // nothing placed here is ever done: the done orders are none
        shopper.device.click("Выполненные")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказов не найдено") })
        // The second tap unchecks it, so the earlier button text, with the same count, must come
        // back.
        shopper.device.click("Выполненные")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains(show) })

        // Tapping the count button applies the filter and leaves the filter screen.
        shopper.device.click(show)

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.ordersFragment })
        // the list is filtered by the checked status; the filter action counts one chosen filter
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказ № $newest") })
        assertEquals("1", main.findViewById<android.widget.TextView>(R.id.labelText).text.toString())
    }
}
