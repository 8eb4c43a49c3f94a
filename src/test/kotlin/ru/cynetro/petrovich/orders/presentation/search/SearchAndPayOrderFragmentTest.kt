/*
 * Finds an order by its number from the services tab's search screen and opens it. The number is
 * typed and submitted through the IME search action, as a keyboard would. Going back from the
 * opened order must return to the search screen without the order showing again.
 */
package ru.cynetro.petrovich.orders.presentation.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchAndPayOrderFragmentTest {

    @Test
    fun anOrderFoundByItsNumberOpens() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-104" to 2.0)
        // The app is started only after the order exists, so the search can find it.
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        // the services tab's order search
        shopper.device.click("navigation_services")
        assertTrue(waitFor(100) { "Найти и оплатить заказ" in visibleTexts(main.window.decorView) })
        shopper.device.click("Найти и оплатить заказ")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Найти заказ") })

        shopper.device.type("textInputEditTextSearch", number)
        (shopper.device.find("textInputEditTextSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(listOf("Заказ № $number", "Создан")) })
        // back returns to the search, which doesn't open the order again
        shopper.device.back()
        // Checked right after back, without waiting: the search screen must already be there and
        // must not reopen the order.
        assertTrue(visibleTexts(main.window.decorView).contains("Найти заказ") && "Заказ № $number" !in visibleTexts(main.window.decorView))
    }
}
