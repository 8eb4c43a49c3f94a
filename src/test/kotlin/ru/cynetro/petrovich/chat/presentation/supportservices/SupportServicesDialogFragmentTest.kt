/*
 * Follows an order's "write to support" action. A signed-in shopper places and opens an order and
 * reaches the support services dialog from the "Ещё" menu. The dialog must get orderId "order-"
 * plus the number and show the call and chat options but no messenger or e-mail ones. Choosing the
 * chat must pass the same id on as orderNumber.
 */
package ru.cynetro.petrovich.chat.presentation.supportservices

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
class SupportServicesDialogFragmentTest {

    @Test
    fun anOrdersWriteToSupportOffersTheCallAndTheChatButNoMessengerThePhoneCantOpen() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 1.0)
        val main = shopper.openOrder(number)
        // The order screen is ready once its status "Создан" shows.
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })

        shopper.device.click("Ещё")
        shopper.device.click("Написать в поддержку")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.supportServicesDialogFragment })
        // The dialog gets the order's id, not the bare number, hence the "order-" prefix.
        assertEquals("order-$number", nav.currentBackStackEntry?.arguments?.getString("orderId"))
        // Texts are gathered from every window because the dialog is not in the activity's window.
        val texts = shopper.device.windows().flatMap(::visibleTexts)
        assertTrue(texts.containsAll(listOf("Заказать звонок", "Написать в чат")))
        // As the test's name puts it, these options stay hidden when the phone has nothing to open
        // them with.
        assertTrue(texts.none { it in listOf("WhatsApp", "ВКонтакте", "Написать на почту") })

        // The chat opens with the order's id as its order number
        shopper.device.click("Написать в чат")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.chatFragment })
        assertEquals("order-$number", nav.currentBackStackEntry?.arguments?.getString("orderNumber"))
    }
}
