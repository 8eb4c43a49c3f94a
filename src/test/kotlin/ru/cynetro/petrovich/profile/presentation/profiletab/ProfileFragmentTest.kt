/*
 * Opens the profile tab from the launcher without signing in and checks that navigation lands on
 * guestProfileFragment and that the main window shows the sign-in offer.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab

import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @Test
    fun aGuestsProfileTabOffersToSignIn() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.guestProfileFragment })
        // Reads only the main activity's window, unlike tests that gather texts from all of
        // device.windows().
        assertTrue(visibleTexts(main.window.decorView).contains("Войти или зарегистрироваться"))
    }
}
