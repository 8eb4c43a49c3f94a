/*
 * Checks that a call-back hour chosen for tomorrow in the checkout's call-time sheet shows on the
 * overview, for a signed-in shopper. A product is added through CartApiService on a worker thread
 * before the app starts. The cart's checkout button then opens the checkout, and its rootLayout
 * row opens the sheet.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.calltime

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
class CallTimeChooseDialogFragmentTest {

    @Test
    fun theCallBackHourChosenForTomorrowShowsOnTheOverview() {
        val shopper = SignedInShopper()
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(1.0)) }
        // main is kept so that, at the end, its own window can be read apart from the sheet's.
        val main = shopper.device.start(AppDevice.launcherIntent())
        shopper.device.click("navigation_cart")
        assertTrue(waitFor(100) { shopper.device.find("actionButton")?.isEnabled == true })
        shopper.device.click("actionButton")
        assertTrue(waitFor(100) { shopper.device.find("rootLayout") != null })

        // the "call me back" row: the stand-in's call-back hours open in the sheet; tomorrow's start at 09:00
        shopper.device.click("rootLayout")
        assertTrue(waitFor(100) { shopper.device.find("buttonSave") != null })
        shopper.device.click("Завтра")
        // Every window is searched, since the hours appear in the sheet rather than in the main
        // window.
        assertTrue(waitFor(100) { shopper.device.windows().any { visibleTexts(it).contains("09:00–10:00") } })
        shopper.device.click("buttonSave")

        // Only the main window counts here: after the sheet is saved, the chosen slot must show on
        // the checkout itself.
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Завтра, 09:00–10:00") })
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        // Idling the main looper every 5 ms lets main-thread work the call may wait on keep
        // running until the future is done.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
