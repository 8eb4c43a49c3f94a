package ru.cynetro.petrovich.loyalty.presentation.add

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

/** A club card's number and its PIN, from the dashboard's club card "change" of a signed-in club member. */
@RunWith(RobolectricTestRunner::class)
class AddLoyaltyCardFragmentTest {

    private val device = SignedInShopper().device
    private val loyalty = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().loyaltyRepositoryProvider.get()
    private val texts = { device.windows().flatMap { visibleTexts(it) } }
    private val card = { BackendStandIn.state.cards[BackendData.user.id] }

    /** The typed number becomes the user's card, and the PIN from the SMS confirms it as his own. */
    @Test
    fun aCardTypedAndConfirmedByItsPinIsTheUsers() {
        addCard("1234567")
        device.type("textInputEditTextPincode", "1234")
        assertTrue(waitFor(100) { card()?.second == true })
        assertEquals("1234567", card()?.first)
    }

    /** A number too short for a card asks for no PIN: the field says so and the user has no card of his own yet. */
    @Test
    fun aShortNumberAsksForNoPin() {
        openAddCard()
        device.type("nameInput", "123")
        device.click("buttonSendPincode")
        assertTrue(waitFor(100) { texts().contains("Номер карты слишком короткий") })
        assertEquals(null, card())
    }

    private fun addCard(number: String) {
        openAddCard()
        device.type("nameInput", number)
        device.click("buttonSave")
        assertTrue(waitFor(100) { texts().contains("Привязать") })
        device.click("Привязать")
        assertTrue(waitFor(100) { device.find("textInputEditTextPincode")?.isShown == true })
    }

    private fun openAddCard() {
        offTheMainThread { loyalty.enableLoyalty(LoyaltyType.CLUB) }
        // The sign-in's flag: the dashboard asks for the loyalty card of a signed-in user.
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        device.start(AppDevice.launcherIntent())
        // The block is below the dashboard's first ones: the user scrolls down to it.
        assertTrue(waitFor(200) {
            val shown = device.find("textViewChange") != null
            if (!shown) (device.find("recycler") as? RecyclerView)?.scrollBy(0, 200)
            shown
        })
        device.click("textViewChange")
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        return future.get()
    }
}
