/*
 * Robolectric tests of phone sign-in from MainActivity. openVerification starts the device with
 * Play services and BackendStandIn, goes to the phone input either through the profile tab or
 * through a link, sends the phone, and waits for the verification destination. enterCode then
 * passes the whole code to the SMS code view at once. Success is read from the app's shared
 * preferences, and on a wrong code the error text and the current navigation destination are
 * checked.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.waitFor

/** Sign-in by phone from the guest profile: the phone, then the SMS code the backend stand-in sent. */
@RunWith(RobolectricTestRunner::class)
class VerificationFragmentTest {

    @Test
    fun theSentCodeSignsTheUserIn() {
        // The phone typed in openVerification and the code "1234" match BackendData.user's phone
        // and smsCode.
        val main = openVerification()
        enterCode(main, "1234")

        assertTrue(waitFor(100) { signedIn(main) })
    }

    /** A guest who signs in from the estimates' link ends on his estimates. */
    @Test
    fun theSignInFromTheEstimatesLinkEndsOnTheEstimates() {
        val main = openVerification(AppDevice.linkIntent("https://shop.example/cabinet/estimates/"))
        enterCode(main, "1234")

        // The link leads the sign-in on to estimatesFragment rather than the profile.
        assertTrue(waitFor(100) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.estimatesFragment })
    }

    @Test
    fun aWrongCodeIsRefusedOnTheCodeField() {
        val main = openVerification()
        // Differs from the user's smsCode "1234".
        enterCode(main, "4321")

        assertTrue(waitFor(100) { main.findViewById<TextView>(R.id.errorText).text.isNotEmpty() })
        assertFalse(signedIn(main))
        // A refused code leaves navigation on the verification screen.
        assertEquals(R.id.verificationFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun openVerification(link: Intent? = null): MainActivity {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(link ?: AppDevice.launcherIntent()) as MainActivity
        // When a link is given these two taps are skipped and the flow goes straight on to typing
        // the phone.
        if (link == null) device.click("navigation_profile")
        if (link == null) device.click("buttonSignIn")
        device.type("phoneInput", "79990000000")
        device.click("statefulButton")
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Returning only after the verification screen is shown ensures enterCode finds
        // smsCodeView.
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.verificationFragment })
        return main
    }

    /** The code as the SMS Retriever hands it over: all digits at once. */
    private fun enterCode(main: MainActivity, code: String) {
        val view = main.findViewById<InputSmsCodeView>(R.id.smsCodeView)
        view.setFullSmsCode(code)
    }

    /**
     * False while the flag is absent from "pref_file".
     */
    private fun signedIn(main: MainActivity) =
        main.getSharedPreferences("pref_file", Context.MODE_PRIVATE).getBoolean("profile_is_signed_in", false)
}
