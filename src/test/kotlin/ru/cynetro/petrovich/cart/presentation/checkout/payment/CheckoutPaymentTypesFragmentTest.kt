/*
 * Checks that after a pickup shop is chosen, the payment step offers the ways to pay for pickup
 * and the one picked shows on the overview. One product goes into the backend cart off the main
 * thread before the app starts, so the cart tab's checkout button becomes enabled. The flow then
 * goes from the overview to the pickup sheet and the shop list, back to the overview, then to the
 * payment step and back again.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.payment

import android.os.Looper
import checkout.request.CartChangeParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.api.CartApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutPaymentTypesFragmentTest {

    @Test
    fun thePaymentTypeChosenAfterThePickupShopShowsOnTheOverview() {
        val shopper = SignedInShopper()
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        // The product is added before launch with quantity 1.0, so the cart the app loads already
        // holds it.
        offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(1.0)) }
        shopper.device.start(AppDevice.launcherIntent())
        shopper.device.click("navigation_cart")
        assertTrue(waitFor(100) { shopper.device.find("actionButton")?.isEnabled == true })
        // The checkout opens only after the wait finds actionButton enabled.
        shopper.device.click("actionButton")

        // the delivery method step, pickup in its sheet: the city's shops from the stand-in
        assertTrue(waitFor(100) { shopper.device.find("Способ получения") != null })
        shopper.device.click("Способ получения")
        assertTrue(waitFor(100) { shopper.device.find("pickupLayout") != null })
        shopper.device.click("pickupLayout")
        assertTrue(waitFor(100) { shopper.device.find("Магазин на Московском проспекте") != null })
        shopper.device.click("Магазин на Московском проспекте")
        // buttonPickUpHere is clicked right after the shop, with no wait between them.
        shopper.device.click("buttonPickUpHere")

        // Back on the overview, the pickup step shows the shop's name and address joined by ", ".
        assertTrue(waitFor(100) { shopper.device.find("Магазин на Московском проспекте, Московский пр., 2") != null })

        // the payment step, next to fill: the stand-in's ways to pay for a shop's pickup
        shopper.device.click("Способ оплаты")
        assertTrue(waitFor(100) { shopper.device.find("Картой при получении") != null })
        shopper.device.click("Картой при получении")
        // buttonForward takes the chosen way to pay back to the overview.
        shopper.device.click("buttonForward")

        // back on the overview (its confirm button), the payment step shows the way chosen
        assertTrue(waitFor(100) {
            // The confirm button marks the overview, and the chosen way must be among its texts in
            // the same wait.
            shopper.device.find("buttonConfirmOrder") != null &&
                visibleTexts(shopper.device.current().window.decorView).contains("Картой при получении")
        })
    }

    /**
     * Runs the suspend call under runBlocking on its own thread, and idles the main looper every 5
     * ms so work the call posts there still runs. Without this, a call waiting on the main thread
     * would not complete.
     */
    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
