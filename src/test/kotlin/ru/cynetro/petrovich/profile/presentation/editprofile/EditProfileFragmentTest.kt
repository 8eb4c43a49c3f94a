package ru.cynetro.petrovich.profile.presentation.editprofile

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

/** The signed-in user's profile editing, opened from the profile tab's toolbar. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** A new first name is saved on the server, and the profile tab shows it. */
    @Test
    fun aSavedNameShowsOnTheProfile() {
        val main = UserProfileFragmentTest.signIn(device)
        device.click("menuEditProfile")
        assertTrue(waitFor(100) { texts().contains("ivan@example.com") })
        device.type("editTextFirstName", "Пётр")
        device.click("buttonSave")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.userProfileFragment && texts().contains("Пётр Петров") })
    }

    /** Signing out leads back to the guest's profile tab, which keeps the chosen city. */
    @Test
    fun signingOutLeadsToTheGuestProfile() {
        val main = UserProfileFragmentTest.signIn(device)
        device.click("menuEditProfile")
        assertTrue(waitFor(100) { texts().contains("ivan@example.com") })
        device.click("buttonLogout")
        device.click("Выйти")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.guestProfileFragment && texts().containsAll(listOf("Войти или зарегистрироваться", "Санкт-Петербург")) })
    }
}
