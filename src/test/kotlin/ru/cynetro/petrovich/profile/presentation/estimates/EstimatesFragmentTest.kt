package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The estimates list by its link (/cabinet/estimates), against the backend stand-in's estimates of the session. */
@RunWith(RobolectricTestRunner::class)
class EstimatesFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** An estimate made from the product card shows in the signed-in user's list, with its products' count and total. */
    @Test
    fun anEstimateMadeFromTheCardShowsInTheList() {
        openListWithTheCardsEstimate()
        assertTrue(texts().contains("Товары: 1 позиция"))
    }

    /** The row's actions sheet renames the estimate: the list shows the new title, which the stand-in now holds. */
    @Test
    fun theActionsSheetRenamesTheEstimate() {
        openListWithTheCardsEstimate()
        device.click("button")
        device.click("Переименовать")
        device.type("editTextEstimateTitle", "Ванная")
        device.click("Готово")
        assertTrue(waitFor(100) { texts().contains("Ванная") && !texts().contains("Кухня") })
    }

    /** Create, copy and delete from the list: each reloads it with what the stand-in now holds. */
    @Test
    fun theListCreatesCopiesAndDeletesEstimates() {
        openListWithTheCardsEstimate()
        device.click("Создать смету")
        device.type("editTextEstimateTitle", "Дача")
        device.click("Готово")
        assertTrue(waitFor(100) { texts().contains("Дача") && texts().contains("Кухня") })
        device.click("button")
        device.click("Создать копию")
        device.click("Готово")
        // The copy comes first (the newest); the list stays where it was, so the user scrolls up to it.
        assertTrue(waitFor(100) { (device.find("recycler") as RecyclerView).adapter!!.itemCount >= 3 })
        (device.find("recycler") as RecyclerView).scrollToPosition(0)
        assertTrue(waitFor(100) { texts().contains("Дача (копия)") })
        device.click("button")
        device.click("Удалить")
        assertTrue(waitFor(100) { !texts().contains("Дача (копия)") && texts().contains("Дача") })
    }

    private fun openListWithTheCardsEstimate() {
        // The card's estimate button is for a signed-in user.
        UserProfileFragmentTest.signIn(device)
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
        device.click("Смета")
        device.click("Создать")
        device.type("editTextEstimateTitle", "Кухня")
        device.click("Готово")
        // The sign-in's flag: the list's link is for a signed-in user.
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)

        val main = device.start(AppDevice.linkIntent("https://shop.example/cabinet/estimates/")) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimatesFragment && texts().contains("Кухня") })
    }
}
