/*
 * Opens the signed-in user's orders from the profile and checks their order. The newer of two
 * placed orders must be the first order title on screen. Its row shows the sum of one product-104,
 * 395, which is 39500 in the repository test's units.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {

    @Test
    fun theProfilesOrdersEntryListsTheUsersOrdersNewestFirst() {
        val shopper = SignedInShopper()
        val older = shopper.placeOrder("product-101" to 2.0)
        val newer = shopper.placeOrder("product-104" to 1.0)
        val main = shopper.openOrders()

        // the phone's screen holds one row: the newest order first, with its sum
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказ № $newer") })
        val texts = visibleTexts(main.window.decorView)
        assertEquals("Заказ № $newer", texts.first { it.startsWith("Заказ №") })
        // A string comparison of the two numbers returned by placeOrder.
        assertTrue(older < newer)
        // The single visible row belongs to the newest order, so the sum is that order's.
        assertTrue(texts.any { it.startsWith("Сумма: 395") })
    }
}
