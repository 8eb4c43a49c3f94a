/*
 * Starts the app from the launcher through AppDevice, opens sign-in from the profile tab and
 * submits a seven-digit phone number. The phone field's TextInputLayout must show an error, and
 * navigation must stay on signInFragment.
 */
package ru.cynetro.petrovich.auth.presentation.signin

import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {

    @Test
    fun aShortPhoneIsRefusedOnItsFieldAndNoCodeIsAsked() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")
        // The profile tab must be open first, since the sign-in button is found on it.
        device.click("buttonSignIn")
        device.type("phoneInput", "7999000")
        device.click("statefulButton")

        // Idles up to 100 times, because the error appears only after the button's work has run.
        assertTrue(waitFor(100) { main.findViewById<TextInputLayout>(R.id.textInputLayoutPhone).error != null })
        // Still on signInFragment, so the short number led to no other screen.
        assertEquals(R.id.signInFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
