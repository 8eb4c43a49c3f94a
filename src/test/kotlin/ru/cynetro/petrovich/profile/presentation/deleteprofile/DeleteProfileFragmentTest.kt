/*
 * Covers account deletion from the edit screen. The delete button is followed by a confirmation
 * clicked by its text. The deletion screen then takes a reason in its field, and its button
 * submits it. The test passes when navigation ends on the guest profile showing the sign-in text.
 */
package ru.cynetro.petrovich.profile.presentation.deleteprofile

import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The account's deletion, opened from the profile's editing after its confirmation. */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The deleted account is signed out: the profile tab is the guest's again. */
    @Test
    fun aDeletedAccountLeadsToTheGuestProfile() {
        val main = UserProfileFragmentTest.signIn(device)
        device.click("menuEditProfile")
        assertTrue(waitFor(100) { texts().contains("ivan@example.com") })
        device.click("buttonDeleteProfile")
        // The confirmation is clicked by its label, so it has to be showing right after the delete
        // button's click.
        device.click("Удалить")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.deleteProfileFragment })
        // The reason is free text, typed into the screen's field before its button is pressed.
        device.type("field", "Больше не пользуюсь")
        device.click("button")
        // Landing on the guest destination with its sign-in text shows the session ended along
        // with the account.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.guestProfileFragment && texts().contains("Войти или зарегистрироваться") })
    }
}
