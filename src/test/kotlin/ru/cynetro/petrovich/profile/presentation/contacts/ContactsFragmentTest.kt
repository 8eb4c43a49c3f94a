/*
 * Tests the contacts screen against BackendStandIn's per-user contact lists. openContacts signs in
 * and lets a test seed the user's list through a lambda before the screen opens. It then navigates
 * to the contacts screen. saved reads the same list back, so each test can check what the server
 * side holds after its UI action.
 */
package ru.cynetro.petrovich.profile.presentation.contacts

import androidx.navigation.findNavController
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The signed-in user's contact persons, opened from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }
    /**
     * Reads the list kept under the signed-in user's id, or an empty list when none is held yet.
     */
    private val saved = { BackendStandIn.state.contacts[BackendData.user.id].orEmpty() }

    /** A contact added from the empty list is saved on the server and shows in the list. */
    @Test
    fun anAddedContactShowsInTheList() {
        val nav = openContacts()
        // The add action is clicked by its visible text on the empty list.
        device.click("Добавить контакт")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.addOrEditContactFragment })
        device.type("editTextName", "Анна Смирнова")
        device.type("editTextPhone", "79995556677")
        device.click("buttonSave")

        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.contactsFragment && texts().contains("Анна Смирнова") })
        // The stored entry is checked for both values typed above, not only the name shown on
        // screen.
        assertTrue(saved().any { it["name"] == "Анна Смирнова" && it["phone"] == "79995556677" })
    }

    /** A row's delete action removes the contact on the server and from the list. */
    @Test
    fun aDeletedContactLeavesTheList() {
        // The seeded map uses the same keys that saved() reads; its email is null.
        val nav = openContacts { add(mutableMapOf("id" to 1L, "name" to "Олег Орлов", "phone" to "79991112233", "email" to null)) }
        assertTrue(waitFor(200) { texts().contains("Олег Орлов") })
        device.click("layoutDelete")

        // All three must hold at once: the stored list is empty, the row is gone and the
        // empty-list text is shown.
        assertTrue(waitFor(200) { saved().isEmpty() && !texts().contains("Олег Орлов") && texts().contains("Контактов пока нет") })
        assertTrue(nav.currentDestination?.id == R.id.contactsFragment)
    }

    /**
     * held runs with the user's list as its receiver; the default empty lambda seeds nothing.
     */
    private fun openContacts(held: MutableList<MutableMap<String, Any?>>.() -> Unit = {}) =
        UserProfileFragmentTest.signIn(device).findNavController(R.id.nav_host_fragment).also { nav ->
            BackendStandIn.state.contacts.getOrPut(BackendData.user.id) { java.util.concurrent.CopyOnWriteArrayList() }.held()
            device.click("textViewContacts")
            assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.contactsFragment })
        }
}
