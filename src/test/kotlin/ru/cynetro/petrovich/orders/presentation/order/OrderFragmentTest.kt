/*
 * Drives the order details screen end to end. Orders are placed through SignedInShopper's API
 * calls, then opened from the profile's list, by a QR deep link, or from the guest checkout's
 * created screen. The tests check the number, status, products and sum shown, repeating an order
 * into the cart, cancelling with a reason, and the enlarged QR code. The expected sum is computed
 * from BackendData's gold prices through the app's PriceFormatter, so it matches the format the
 * screen uses.
 */
package ru.cynetro.petrovich.orders.presentation.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import backend.BackendData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.cart.presentation.checkout.placeGuestOrder
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {

    /** Scrolls the order's rows to its products, as a user does, and gives the texts then shown. */
    private fun textsAtTheProducts(device: AppDevice): List<String> {
        val rows = device.find("recyclerView") as RecyclerView
        // The last adapter position holds the products in these tests; scrolling there lets
        // RecyclerView bind those rows.
        val last = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(last)
        // Waits until the last row is actually bound before reading texts, since unbound rows have
        // no views to read.
        waitFor(100) { rows.findViewHolderForAdapterPosition(last) != null }
        return visibleTexts(device.current().window.decorView)
    }

    @Test
    fun anOrderTappedInTheListShowsItsNumberStatusProductsAndSum() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0, "product-104" to 1.0)

        val main = shopper.openOrder(number)

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(listOf("Создан", "Оплатить")) })
        // the phone draws the screen, its rows' dividers among it
        main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        val first = BackendData.product(101)!!
        val second = BackendData.product(104)!!
        // Two of product 101 plus one of product 104, matching the quantities placed at 294.
        val sum = PriceFormatter().formatCurrency(first.gold * 2 + second.gold, false)
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("Заказ № $number", sum)))
        // Product titles sit further down the list, so they are read only after scrolling.
        assertTrue(textsAtTheProducts(shopper.device).containsAll(listOf(first.title, second.title)))
    }

    @Test
    fun theMoreSheetsRepeatPutsTheOrdersProductsIntoTheCart() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0, "product-104" to 1.0)
        val main = shopper.openOrder(number)
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })

        shopper.device.click("Ещё")
        shopper.device.click("Повторить заказ")

        // Compares the cart read over the API with the placed order's products and quantities.
        assertTrue(waitFor(100) { shopper.cart() == mapOf("product-101" to 2.0, "product-104" to 1.0) })
    }

    @Test
    fun theSitesQrOrderLinkOpensTheOrder() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-104" to 3.0)
        // Opens the order straight from a web link whose path carries the order- prefix plus the
        // number, without going through the orders list.
        shopper.device.start(AppDevice.linkIntent("https://shop.example/qr/order/order-$number/"))

        assertTrue(waitFor(100) { visibleTexts(shopper.device.current().window.decorView).contains("Заказ № $number") })
        assertTrue(textsAtTheProducts(shopper.device).contains(BackendData.product(104)!!.title))
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun anOrderOpenedFromItsCreatedScreenOffersPayAndIsCancelledWithAReason() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // Returns the backend's order record; its cancelled flag is checked after the screen shows
        // the new status.
        val order = device.placeGuestOrder("Анна Смирнова", "+7 921 555-44-33")
        device.click("Перейти к заказу")
        val main = device.current()
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(listOf("Создан", "Оплатить")) })

        device.click("Ещё")
        device.click("Отменить заказ")
        // Picks a cancel reason before submitting, which the reasons list needs.
        device.click("Передумал")
        device.click("submitButton")

        // Both the screen text and the backend record must show the cancellation.
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Отменён") && order.cancelled })
    }

    @Test
    fun theOrdersQrCodeOpensLarge() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 1.0)
        val main = shopper.openOrder(number)
        assertTrue(waitFor(100) { shopper.device.find("iconView") != null })

        shopper.device.click("iconView")

        // The large view is ready once avatarImage has a drawable.
        assertTrue(waitFor(100) { (shopper.device.find("avatarImage") as? ImageView)?.drawable != null })
    }
}
