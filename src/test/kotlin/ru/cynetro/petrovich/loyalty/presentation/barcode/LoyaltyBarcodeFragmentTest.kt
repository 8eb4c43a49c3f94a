package ru.cynetro.petrovich.loyalty.presentation.barcode

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

/** The club card's barcode, opened from the dashboard's loyalty block of a signed-in user who chose the club. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyBarcodeFragmentTest {

    private val device = SignedInShopper().device
    private val loyalty = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().loyaltyRepositoryProvider.get()
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The dashboard card's barcode button shows the card's barcode and its number. */
    @Test
    fun theDashboardsCardShowsItsBarcode() {
        openBarcode()
        assertTrue(waitFor(100) { (device.find("iconImage") as ImageView).drawable != null })
        assertTrue(texts().any { Regex("Номер карты: 27\\d{11}").matches(it) })
    }

    /** A club card's delete, once confirmed, takes the card from the server. */
    @Test
    fun theClubCardIsDeleted() {
        openBarcode()
        device.click("statefulButtonDelete")
        device.click("Удалить")
        assertTrue(waitFor(100) { device.find("statefulButtonDelete") == null })
        assertFalse(offTheMainThread { loyalty.getLoyaltyCard()?.card } != null)
    }

    private fun openBarcode() {
        offTheMainThread { loyalty.enableLoyalty(LoyaltyType.CLUB) }
        // The sign-in's flag: the dashboard asks for the loyalty card of a signed-in user.
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        device.start(AppDevice.launcherIntent())
        // The block is below the dashboard's first ones: the user scrolls down to it.
        assertTrue(waitFor(200) {
            val shown = device.find("imageButtonBarcode") != null
            if (!shown) (device.find("recycler") as? RecyclerView)?.scrollBy(0, 200)
            shown
        })
        device.click("imageButtonBarcode")
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        return future.get()
    }
}
