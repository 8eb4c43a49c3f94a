package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.navigation.findNavController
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

/** The profile tab of the user who signed in from the guest profile with the stand-in's SMS code. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    /** After the code the sign-in ends on the profile tab, which shows the server's profile of the user. */
    @Test
    fun theCodeLeadsToTheProfileWithTheUsersData() {
        val texts = visibleTexts(signIn(device).window.decorView)
        assertTrue(texts.containsAll(listOf("Иван Петров", "+7\u00A0999\u00A0000\u00A000\u00A000", "ivan@example.com")))
    }

    companion object {
        /** Signs the stand-in's user in from the guest profile and waits for the user's profile tab. */
        fun signIn(device: AppDevice): MainActivity {
            val main = device.start(AppDevice.launcherIntent()) as MainActivity
            device.click("navigation_profile")
            device.click("buttonSignIn")
            device.type("phoneInput", "79990000000")
            device.click("statefulButton")
            val nav = main.findNavController(R.id.nav_host_fragment)
            assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.verificationFragment })
            val code = main.findViewById<InputSmsCodeView>(R.id.smsCodeView)
            code.setFullSmsCode("1234")
            assertTrue(waitFor(200) {
                nav.currentDestination?.id == R.id.userProfileFragment && visibleTexts(main.window.decorView).contains("Иван Петров")
            })
            return main
        }
    }
}
