/*
 * Checks the checkout's contact step for a signed-in shopper. With no saved contact, the profile's
 * own name and email are offered and carried to the overview. A contact added from the contacts
 * list reaches BackendStandIn's contacts. Both tests use toContactStep, which adds a product
 * through a direct API call, starts the app, and walks pickup and payment to the overview before
 * opening the contact step. offTheMainThread runs that API call on a worker thread while the main
 * looper keeps being idled.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details

import android.os.Looper
import backend.BackendData
import backend.BackendStandIn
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutContactDetailsFragmentTest {

    @Test
    fun aSignedInBuyerWithNoSavedContactGetsTheProfilesOwnOnTheOverviewStep() {
        val device = toContactStep(SignedInShopper())
        // no contact saved yet: the profile's name and email, taken on to the overview
        assertTrue(waitFor(200) { device.find("Петров Иван") != null && device.find("ivan@example.com") != null })
        // buttonForward leaves the contact step; the overview counts as reached once
        // buttonConfirmOrder shows and one of its texts contains the name.
        device.click("buttonForward")
        assertTrue(waitFor(200) {
            device.find("buttonConfirmOrder") != null && visibleTexts(device.current().window.decorView).any { it.contains("Петров Иван") }
        })
    }

    /** The saved contact's «Изменить» opens the contacts list, whose «Добавить контакт» opens the form; the new contact is saved. */
    @Test
    fun aContactAddedFromTheListIsSaved() {
        val shopper = SignedInShopper()
        // The contact is seeded before the checkout opens, so the step shows a saved one. The list
        // under the user's id is a CopyOnWriteArrayList, which can be iterated while items are
        // appended to it.
        BackendStandIn.state.contacts[BackendData.user.id] = CopyOnWriteArrayList(listOf(mutableMapOf("id" to 1L, "name" to "Олег Орлов", "phone" to "79991112233", "email" to null)))
        val device = toContactStep(shopper)
        assertTrue(waitFor(200) { device.find("Олег Орлов") != null })
        device.click("textViewChange")
        assertTrue(waitFor(200) { device.find("Добавить контакт") != null })
        device.click("Добавить контакт")
        assertTrue(waitFor(200) { device.find("editTextName") != null })
        device.type("editTextName", "Анна Смирнова")
        device.type("editTextPhone", "79995556677")
        device.click("buttonSave")
        // The check reads the backend state, not the screen, so the save must have reached the
        // backend.
        assertTrue(waitFor(200) { BackendStandIn.state.contacts[BackendData.user.id]!!.any { it["name"] == "Анна Смирнова" } })
    }

    private fun toContactStep(shopper: SignedInShopper): AppDevice {
        val device = shopper.device
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        // The product is added before start, so the cart tab shows an enabled checkout button.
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
        // The overview is reached before the contact row is clicked, so the contact step opens
        // from there.
        assertTrue(waitFor(200) { device.find("buttonConfirmOrder") != null })
        device.click("Контактные данные")
        return device
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        // Loops until the worker's future is done, idling the main looper and sleeping 5 ms each
        // turn; future.get then returns the result or rethrows the call's failure.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
