/*
 * Exercises the phone change flow. openVerification signs in, goes from the edit screen to the
 * phone entry, submits a number and stops at the verification screen. enterCode then fills the SMS
 * view in one call. The right code returns to editing, where saving records the phone in
 * BackendStandIn.state.profileEdits. A wrong code keeps the verification screen showing an error
 * and records no phone. Each test submits its own number.
 */
package ru.cynetro.petrovich.profile.presentation.changephone

import android.widget.TextView
import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The profile's new phone, from the profile's editing, confirmed by the SMS code sent to it. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /**
     * The code sent to the new phone confirms it back to the profile's editing, whose save makes it the user's; the
     * profile's loyalty block still loads.
     */
    @Test
    fun theSentCodeConfirmsTheNewPhone() {
        // The phone is given as bare digits because the recorded edit is compared to the same
        // string below.
        val main = openVerification("79993334455")
        // This test expects 1234 to be accepted, while the other test expects 4321 to be refused.
        enterCode(main, "1234")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.editProfileFragment })
        // The phone is looked for on the server side only after the edit screen's save is pressed.
        device.click("buttonSave")
        assertTrue(waitFor(200) { BackendStandIn.state.profileEdits["phone"] == "79993334455" })
        // Ending on the profile tab with the loyalty text shows the profile loaded again after the
        // change.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.userProfileFragment && texts().contains("Выбрать программу лояльности") })
    }

    /** A wrong code leaves the phone as it was. */
    @Test
    fun aWrongCodeIsRefused() {
        val main = openVerification("79993334466")
        enterCode(main, "4321")

        // A non-empty error text is the sign that the refusal has been shown.
        assertTrue(waitFor(100) { main.findViewById<TextView>(R.id.errorText).text.isNotEmpty() })
        assertEquals(R.id.verificationFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // A refused code leaves no phone edit recorded.
        assertEquals(null, BackendStandIn.state.profileEdits["phone"])
    }

    private fun openVerification(phone: String): MainActivity {
        val main = UserProfileFragmentTest.signIn(device)
        device.click("menuEditProfile")
        assertTrue(waitFor(100) { texts().contains("ivan@example.com") })
        device.click("viewPhoneClickArea")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.changePhoneFragment })
        device.type("phoneField", phone)
        device.click("submitButton")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.verificationFragment })
        return main
    }

    /**
     * Reads the texts at call time, so waitFor sees each screen as it changes.
     */
    private fun texts() = device.windows().flatMap { visibleTexts(it) }

    private fun enterCode(main: MainActivity, code: String) {
        // setFullSmsCode fills the whole code at once rather than typing it digit by digit.
        val view = main.findViewById<InputSmsCodeView>(R.id.smsCodeView)
        view.setFullSmsCode(code)
    }
}
