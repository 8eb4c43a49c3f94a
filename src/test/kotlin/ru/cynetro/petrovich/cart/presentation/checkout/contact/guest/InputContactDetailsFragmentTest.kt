package ru.cynetro.petrovich.cart.presentation.checkout.contact.guest

import android.os.Looper
import backend.BackendStandIn
import checkout.request.CartChangeParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class InputContactDetailsFragmentTest {

    @Test
    fun aGuestTypesTheContactInAndPlacesTheOrderFromTheOverview() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(1.0)) }
        device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(200) { device.find("actionButton")?.isEnabled == true })
        device.click("actionButton")

        // the steps in turn: pickup from a shop, the way to pay, then the contact
        assertTrue(waitFor(200) { device.find("Способ получения") != null })
        device.click("Способ получения")
        assertTrue(waitFor(200) { device.find("pickupLayout") != null })
        device.click("pickupLayout")
        assertTrue(waitFor(200) { device.find("Магазин на Московском проспекте") != null })
        device.click("Магазин на Московском проспекте")
        device.click("buttonPickUpHere")
        assertTrue(waitFor(200) { device.find("Способ оплаты") != null })
        device.click("Способ оплаты")
        assertTrue(waitFor(200) { device.find("Картой при получении") != null })
        device.click("Картой при получении")
        device.click("buttonForward")
        assertTrue(waitFor(200) { device.find("buttonConfirmOrder") != null })
        device.click("Контактные данные")
        assertTrue(waitFor(200) { device.find("editTextName") != null })
        device.type("editTextName", "Анна Смирнова")
        device.type("editTextPhone", "+7 921 555-44-33")
        device.click("buttonSave")
        assertTrue(waitFor(200) {
            device.find("buttonConfirmOrder") != null && visibleTexts(device.current().window.decorView).any { it.contains("Анна Смирнова") }
        })

        // placing the order: the order-created screen, and the stand-in holds the order made from the cart
        device.click("buttonConfirmOrder")
        assertTrue(waitFor(200) { device.find("firstButton") != null })
        val order = BackendStandIn.state.orders.values.flatten().single { it.customerName == "Анна Смирнова" }
        assertEquals(listOf(101L to 1.0), order.items.map { (p, q) -> p.code to q })
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
