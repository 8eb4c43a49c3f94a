/*
 * Runs the password change end to end. signIn opens the profile, and the edit screen's e-mail text
 * shows that screen has loaded. The same new password is typed into both fields and submitted. The
 * test then waits for the return to the edit screen and reads the password recorded in
 * BackendStandIn.state.profileEdits.
 */
package ru.cynetro.petrovich.profile.presentation.changepassword

import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The password's change, opened from the profile's editing. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test builds its own device.
     */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    /**
     * A lambda, so each call re-reads the texts of every window at that moment rather than a
     * snapshot.
     */
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The new password is saved on the server. */
    @Test
    fun theNewPasswordIsSavedOnTheServer() {
        val main = UserProfileFragmentTest.signIn(device)
        val nav = main.findNavController(R.id.nav_host_fragment)
        device.click("menuEditProfile")
        assertTrue(waitFor(100) { texts().contains("ivan@example.com") })
        device.click("buttonEditPassword")
        // Both fields get the same value, so only the matching case is exercised.
        device.type("firstField", "novyiparol7")
        device.type("secondField", "novyiparol7")
        device.click("submitButton")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.editProfileFragment && texts().contains("ivan@example.com") })

        assertEquals("novyiparol7", BackendStandIn.state.profileEdits["password"])
    }
}
