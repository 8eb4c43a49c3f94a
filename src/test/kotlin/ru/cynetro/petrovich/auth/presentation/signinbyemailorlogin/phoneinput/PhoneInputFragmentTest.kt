/*
 * Signs in by email with an account that has no phone, which lands on phoneInputFragment. It then
 * enters a number, fills the SMS code on the verification screen and waits until BackendStandIn's
 * recorded edits for user id 2 hold that number. Each step waits for its destination before
 * acting, because the screens change only after their requests finish.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput

import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.waitFor

/** The stand-in's user without a phone, signed in by email, is asked for one and gets it confirmed by the SMS code. */
@RunWith(RobolectricTestRunner::class)
class PhoneInputFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    @Test
    fun theConfirmedPhoneBecomesTheProfiles() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")
        device.click("buttonSignIn")
        device.click("buttonEmail")
        device.type("editTextEmailOrLogin", "olga@example.com")
        device.type("editTextPassword", "smirnova22")
        device.click("buttonSignIn")
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Without a phone on the profile, sign-in leads to phoneInputFragment instead of the
        // profile.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.phoneInputFragment })

        device.type("phoneInput", "79997778899")
        device.click("statefulButton")
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.verificationFragment })
        val code = main.findViewById<InputSmsCodeView>(R.id.smsCodeView)
        // Setting the full code at once enters it without typing digit by digit.
        code.setFullSmsCode("1234")

        // Checks the backend's record, not the screen: the confirmed number must appear as the
        // phone edit.
        assertTrue(waitFor(200) { BackendStandIn.state.editsOf(2)["phone"] == "79997778899" })
    }
}
