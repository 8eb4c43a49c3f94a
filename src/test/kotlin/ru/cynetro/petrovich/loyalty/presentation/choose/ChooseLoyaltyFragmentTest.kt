package ru.cynetro.petrovich.loyalty.presentation.choose

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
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
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

/** The loyalty programme's choice, opened from the dashboard's block while both programmes are offered. */
@RunWith(RobolectricTestRunner::class)
class ChooseLoyaltyFragmentTest {

    private val device = SignedInShopper().device
    private val loyalty = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().loyaltyRepositoryProvider.get()

    /** The chosen programme is the one the server then holds for the user. */
    @Test
    fun theDashboardsBlockChoosesTheClub() {
        offTheMainThread { loyalty.deleteLoyaltyCard() } // no programme chosen yet
        // The sign-in's flag: the dashboard asks for the loyalty card of a signed-in user.
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        device.start(AppDevice.launcherIntent())
        // The block is below the dashboard's first ones: the user scrolls down to it.
        assertTrue(waitFor(200) {
            val shown = device.find("Выбрать программу лояльности") != null
            if (!shown) (device.find("recycler") as? RecyclerView)?.scrollBy(0, 200)
            shown
        })
        device.click("Выбрать программу лояльности")
        device.click("Клубная программа")
        device.click("continueButton")
        assertTrue(waitFor(50) { offTheMainThread { loyalty.getLoyaltyCard()?.loyalty?.type } == LoyaltyType.CLUB })
    }

    /** The other programme's block asks first (its dialog), then switches the user to it. */
    @Test
    fun theDashboardsAvailableProgrammeSwitchesAfterItsDialog() {
        offTheMainThread { loyalty.enableLoyalty(LoyaltyType.CLUB) } // the club chosen: the bonus card is offered
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        device.start(AppDevice.launcherIntent())
        assertTrue(waitFor(200) {
            val shown = device.find("Карта UnionBrave") != null
            if (!shown) (device.find("recycler") as? RecyclerView)?.scrollBy(0, 200)
            shown
        })
        device.click("Карта UnionBrave")
        device.click("Перейти")
        assertTrue(waitFor(50) { offTheMainThread { loyalty.getLoyaltyCard()?.loyalty?.type } == LoyaltyType.UB })
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        return future.get()
    }
}
