/*
 * Covers the foreman list of the delivery options for a signed-in buyer. A foreman added through
 * the list's form is kept by the backend, and picking him puts his id in the overview's delivery
 * params; deleting him takes him out of the pending params and off the screen. Both tests reach
 * the options through openCheckout and then commitAddress, which sets pendingDeliveryParams and
 * navigates there. The second test first adds the foreman through the repository and passes him to
 * commitAddress. Backend state is read from BackendStandIn.state.foremen, with its values
 * flattened across keys.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.list

import android.os.Looper
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DalrifenContactsListFragmentTest {

    @Test
    fun aSignedInBuyerAddsAForemanKeptByTheShopAndPicksHimForTheDelivery() {
        val device = SignedInShopper().device
        DeliveryMapStep.openCheckout(device)
        DeliveryMapStep.commitAddress(device, DeliveryMapStep.address("Санкт-Петербург, Садовая улица, 12", 59.9311, 30.3300))
        assertTrue(waitFor(200) { device.find("linearLayoutForeman") != null })

        // no foremen yet: one added through the list's form is kept by the shop
        device.click("linearLayoutForeman")
        // Either text is accepted: the empty list's message or its add button, whichever shows
        // first.
        assertTrue(waitFor(200) { device.find("Прорабов пока нет") != null || device.find("Добавить контакт") != null })
        device.click("Добавить контакт")
        assertTrue(waitFor(200) { device.find("editTextName") != null })
        device.type("editTextName", "Олег Мастеров")
        device.type("editTextPhone", "+7 911 222-33-44")
        device.click("buttonSave")
        assertTrue(waitFor(200) { device.find("recyclerViewContacts") != null && device.find("Олег Мастеров") != null })
        // single() fails if the backend holds no foreman or more than one, so exactly one add must
        // have reached it.
        val kept = BackendStandIn.state.foremen.values.flatten().single()
        // The phone typed as "+7 911 222-33-44" is kept without its plus, spaces and dashes:
        // "79112223344".
        assertEquals("Олег Мастеров" to "79112223344", kept["name"] to kept["phone"])

        // picked from the list, he receives the delivery
        device.click("Олег Мастеров")
        assertTrue(waitFor(200) { device.find("buttonNext") != null && device.find("Олег Мастеров") != null })
        device.click("buttonNext")
        assertTrue(waitFor(200) { device.find("buttonConfirmOrder") != null })
        // After buttonNext the committed deliveryParams, not the pending ones, must carry the id
        // that the backend gave the foreman.
        assertEquals(kept["id"], DeliveryMapStep.overview(device).deliveryParams?.foreman?.id)
    }

    @Test
    fun theForemanDeletedFromTheListNoLongerReceivesTheDelivery() {
        val device = SignedInShopper().device
        DeliveryMapStep.openCheckout(device)
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        // The foreman is added through the repository off the main thread, so he is already held
        // when the list opens. The contact returned is the foreman of the pending params.
        val foreman = offTheMainThread { component.foremanRepositoryProvider.get().addContact("Олег Мастеров", "79112223344", "") }
        DeliveryMapStep.commitAddress(device, DeliveryMapStep.address("Санкт-Петербург, Садовая улица, 12", 59.9311, 30.3300), foreman)
        assertTrue(waitFor(200) { device.find("Олег Мастеров") != null })

        device.click("linearLayoutForeman")
        assertTrue(waitFor(200) { device.find("recyclerViewContacts") != null && device.find("layoutDelete") != null })
        device.click("layoutDelete")
        // The wait is on the backend's foremen list becoming empty, not on the screen.
        assertTrue(waitFor(200) { BackendStandIn.state.foremen.values.flatten().isEmpty() })
        device.back()
        assertTrue(waitFor(200) { device.find("buttonNext") != null })
        // Back on the options screen, the deleted foreman is gone from the pending params and his
        // name is no longer shown.
        assertNull(DeliveryMapStep.overview(device).pendingDeliveryParams?.foreman)
        assertNull(device.find("Олег Мастеров"))
    }

    /**
     * Runs a suspend call under runBlocking on a new single-thread executor. Until it is done,
     * Robolectric's main looper is idled every 5 ms, so work the call posts to the main thread
     * still runs; without this, a call waiting on the main thread would not complete. future.get()
     * rethrows a failure of the call wrapped in an ExecutionException.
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
