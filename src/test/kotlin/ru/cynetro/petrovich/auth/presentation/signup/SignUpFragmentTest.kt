/*
 * Drives sign-up through openSignUp, which goes from the launcher to the profile tab, enters a
 * phone that no user has, passes verification with code 1234 and reaches signUpFragment. The first
 * test fills the form and checks both the profile screen and BackendStandIn's registered users.
 * The second leaves the email invalid and the agreement unticked, then checks that only the email
 * field shows an error and nothing is registered. Each test uses its own phone, so the lookups by
 * phone cannot match the other test's user.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import androidx.navigation.findNavController
import backend.BackendStandIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Sign-up from the guest profile: a phone that is no user's, its SMS code, then the name and email. */
@RunWith(RobolectricTestRunner::class)
class SignUpFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** The stand-in registers the new user from the form, and the profile tab shows them. */
    @Test
    fun aNewPhoneSignsUpAndTheProfileShowsTheNewUser() {
        val main = openSignUp("79995554433")
        device.type("editTextSignUpFirstName", "Пётр")
        device.type("editTextSignUpEmail", "petr@example.com")
        // The agreement checkbox must be ticked for the form to be sent.
        device.click("checkBoxSignUpAgreement")
        device.click("buttonSignUp")

        val nav = main.findNavController(R.id.nav_host_fragment)
        // The destination and the new email on screen must both hold at once, so the profile has
        // loaded the new user.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.userProfileFragment && visibleTexts(main.window.decorView).contains("petr@example.com") })
        // single() fails unless exactly one registered user has this phone.
        val user = BackendStandIn.state.registered.values.single { it.phone == "79995554433" }
        assertEquals("Пётр" to "petr@example.com", user.firstName to user.email)
    }

    /** Without the agreement and a valid email nothing is sent: each field shows its error. */
    @Test
    fun anInvalidFormIsRefusedFieldByField() {
        val main = openSignUp("79995554400")
        device.type("editTextSignUpFirstName", "Пётр")
        // An email with nothing after the @; the agreement checkbox stays unticked as well.
        device.type("editTextSignUpEmail", "petr@")
        device.click("buttonSignUp")

        assertTrue(waitFor(100) { main.findViewById<TextInputLayout>(R.id.textInputLayoutSignUpEmail).error != null })
        // The first name passes validation, so its layout has no error.
        assertTrue(main.findViewById<TextInputLayout>(R.id.textInputLayoutSignUpFirstName).error == null)
        // No registration reached the backend for this phone.
        assertTrue(BackendStandIn.state.registered.values.none { it.phone == "79995554400" })
        assertEquals(R.id.signUpFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun openSignUp(phone: String): MainActivity {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")
        device.click("buttonSignIn")
        device.type("phoneInput", phone)
        device.click("statefulButton")
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The phone step moves on to verification before anything is known about the user.
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.verificationFragment })
        val code = main.findViewById<InputSmsCodeView>(R.id.smsCodeView)
        code.setFullSmsCode("1234")
        // After the code, a phone with no user leads to signUpFragment rather than to a profile.
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.signUpFragment })
        return main
    }
}
