package ru.cynetro.petrovich.eltatra.presentation.city.onboarding

import androidx.fragment.app.FragmentActivity
import app.navigation4.ContextNavigationCommands
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences

/** Jobs 4 and 6: the onboarding's city page finds the nearest city, and a city chosen from the list leads on to the dashboard; the last page signs in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSelectedCityFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = AppDevice().installPlayServices().useBackendStandIn().atLocation(58.6, 31.3)
    private val main = device.start(AppDevice.launcherIntent()) as FragmentActivity
    private val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    init { device.click("Далее") } // the first page's button opens the city page

    private fun storedCity() = ProfileCityStorage(
        SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)
    ).city

    @Test
    fun theCityPageOffersTheCityNearestToTheDevice() {
        // The city page's button names the city the backend finds nearest to the device's fix.
        device.click("Великий Новгород")
        assertEquals("nvg", storedCity()?.code)
        // The city chosen, the onboarding goes on to its last page, whose «Войти» opens the sign-in by phone
        assertEquals(2, main.findViewById<ViewPager2>(R.id.pager).currentItem)
        device.click("buttonSignIn")
        assertEquals(R.id.signInFragment, nav.currentDestination?.id)
    }

    @Test
    fun aCityChosenFromTheListIsStoredAndTheOnboardingGoesOnToTheDashboard() {
        device.click("buttonAnotherCity")
        assertEquals(R.id.onboardingSelectedCityFragment, nav.currentDestination?.id)

        device.type("textInputEditTextSearch", "мо")
        device.click("Москва")
        device.click("statefulButtonProceed")

        assertEquals("msk", storedCity()?.code)
        assertEquals(R.id.onboardingFragment, nav.currentDestination?.id)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.pager).currentItem)

        // The last page's "another time" goes on to the dashboard
        device.click("buttonAnotherTime")
        assertEquals(R.id.dashboardFragment, nav.currentDestination?.id)
    }

    @Test
    fun withNoNearestCityTheCityPageGoesOnToTheCityList() {
        val next = ContextNavigationCommands(main).getNextDestination()
        nav.navigate(next.navDeepLinkRequest)
        AppDevice.idle()

        assertEquals(R.id.onboardingSelectedCityFragment, nav.currentDestination?.id)
    }
}
