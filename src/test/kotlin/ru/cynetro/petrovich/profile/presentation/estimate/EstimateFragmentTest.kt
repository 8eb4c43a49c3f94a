package ru.cynetro.petrovich.profile.presentation.estimate

import androidx.navigation.findNavController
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

/** The estimate screen, opened from the estimates list's row, against the backend stand-in's estimate of the session. */
@RunWith(RobolectricTestRunner::class)
class EstimateFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The list's row opens the estimate: its pages show the products the stand-in holds for it. */
    @Test
    fun theRowOpensTheEstimateWithItsProducts() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
    }

    /** The product row's counter changes its quantity in the estimate (the total follows), its delete empties the estimate. */
    @Test
    fun theRowChangesAndDeletesTheProduct() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        val total = texts().first { it.startsWith("Итого") }
        device.click("+")
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") && it != total } })
        device.click("frameLayoutDeleteItem")
        assertTrue(waitFor(200) { texts().contains("Смета пуста") })
    }

    private fun openTheCardsEstimate() {
        UserProfileFragmentTest.signIn(device)
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
        device.click("Смета")
        device.click("Создать")
        device.type("editTextEstimateTitle", "Кухня")
        device.click("Готово")
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        val main = device.start(AppDevice.linkIntent("https://shop.example/cabinet/estimates/")) as MainActivity
        assertTrue(waitFor(100) { texts().contains("Кухня") })
        device.click("Кухня")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimateFragment })
    }
}
