/*
 * Places a guest's order through the screens and returns the PlacedOrder it produced in
 * BackendStandIn's state. A helper runs a suspending API call off the main thread. The product is
 * added through CartApiService before the app starts, and each click then waits for the next
 * step's view. The order is looked up by the typed-in name, so that name must match exactly one
 * order.
 */
package ru.cynetro.petrovich.cart.presentation.checkout

import android.os.Looper
import backend.BackendStandIn
import checkout.request.CartChangeParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.api.CartApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

/**
 * A guest's order from the app's start: a product in the cart, the cart's checkout, pickup from a shop, card on
 * receipt, the contact typed in (shown on the overview), then "place the order"; it returns the order the stand-in made.
 */
fun AppDevice.placeGuestOrder(name: String, phone: String): backend.PlacedOrder {
    val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
    // The product is added directly, outside the screens, before start, so the cart tab opens with
    // it already there.
    offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(1.0)) }
    start(AppDevice.launcherIntent())
    click("navigation_cart")
    assertTrue(waitFor(200) { find("actionButton")?.isEnabled == true })
    click("actionButton")
    assertTrue(waitFor(200) { find("Способ получения") != null })
    click("Способ получения")
    assertTrue(waitFor(200) { find("pickupLayout") != null })
    click("pickupLayout")
    assertTrue(waitFor(200) { find("Магазин на Московском проспекте") != null })
    click("Магазин на Московском проспекте")
    click("buttonPickUpHere")
    assertTrue(waitFor(200) { find("Способ оплаты") != null })
    click("Способ оплаты")
    assertTrue(waitFor(200) { find("Картой при получении") != null })
    click("Картой при получении")
    click("buttonForward")
    assertTrue(waitFor(200) { find("buttonConfirmOrder") != null })
    click("Контактные данные")
    assertTrue(waitFor(200) { find("editTextName") != null })
    type("editTextName", name)
    type("editTextPhone", phone)
    click("buttonSave")
    // Waiting for the name on the overview ensures the contact was saved before the order is
    // confirmed.
    assertTrue(waitFor(200) { find("buttonConfirmOrder") != null && visibleTexts(current().window.decorView).any { it.contains(name) } })
    click("buttonConfirmOrder")
    assertTrue(waitFor(200) { find("firstButton") != null })
    // Orders of all sessions are flattened into one list; single fails when nothing matches or
    // several orders do.
    return BackendStandIn.state.orders.values.flatten().single { it.customerName == name }
}

private fun <T> offTheMainThread(call: suspend () -> T): T {
    val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
    // The main looper is idled while the call runs, so main-thread work the call waits on can go
    // ahead; future.get rethrows any failure of the call.
    while (!future.isDone) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return future.get()
}
