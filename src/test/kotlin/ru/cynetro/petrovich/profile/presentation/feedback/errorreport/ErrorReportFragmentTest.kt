/*
 * Drives the profile's error report form on a device that never signs in. openForm goes from the
 * launcher through the profile tab's feedback choices to the form, and each test types into fields
 * found by id and then submits. The first test expects one report recorded in
 * BackendStandIn.state.feedback, a thanks snackbar and a return to the guest profile. The second
 * expects field errors and no report recorded.
 */
package ru.cynetro.petrovich.profile.presentation.feedback.errorreport

import android.os.Looper
import androidx.navigation.findNavController
import backend.BackendStandIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.time.Duration

/** The profile's feedback choice "Сообщить об ошибке" and its form, sent to guestbook/v1/feedback. */
@RunWith(RobolectricTestRunner::class)
class ErrorReportFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /**
     * Returns the activity only once navigation has reached errorReportFragment, so callers can
     * type into the form at once.
     */
    private fun openForm(): MainActivity {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")
        device.click("Обратная связь")
        device.click("Сообщить об ошибке")
        assertTrue(waitFor(100) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.errorReportFragment })
        return main
    }

    @Test
    fun aReportSentFromTheProfileReachesTheShop() {
        val main = openForm()
        device.type("priceField", "Иван")
        device.type("phoneField", "+7 999 123-45-67")
        device.type("descriptionField", "Не открывается корзина")
        device.find("submitButton")!!.performClick()

        // The profile thanks for the report: its snackbar lives for a couple of seconds of the device's clock, which
        // goes on in short steps.
        assertTrue((1..400).any {
            // This runs at most 400 steps of 50 ms, which is 20 s of the looper's clock, with a 25
            // ms real sleep in each step; any stops at the first step that finds the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            "Спасибо, сообщение отправлено" in texts()
        })
        // single fails on zero or several reports. The phone typed as "+7 999 123-45-67" is
        // expected back as digits only, 79991234567, and the untyped email as null.
        assertEquals(mapOf("body" to "Не открывается корзина", "name" to "Иван", "phone" to "79991234567", "email" to null,
            "attachments" to emptyList<String>()), BackendStandIn.state.feedback.single())
        assertTrue(waitFor(100) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.guestProfileFragment })
    }

    /** An empty message, a one-letter name and a wrong email are refused on the form; nothing is sent. */
    @Test
    fun theFormRefusesAnEmptyMessageAndWrongFields() {
        val main = openForm()
        device.type("priceField", "И")
        device.type("titleField", "ivan.example.com")
        device.click("submitButton")

        // Gives the error text of a TextInputLayout by id, or null while it shows none.
        val error = { id: Int -> main.findViewById<TextInputLayout>(id).error?.toString() }
        assertTrue(waitFor(100) { error(R.id.textInputLayoutMessage) != null })
        assertTrue(error(R.id.textInputLayoutName) != null && error(R.id.textInputLayoutEmail) != null)
        assertEquals(null, error(R.id.textInputLayoutPhone))
        assertTrue(BackendStandIn.state.feedback.isEmpty())
    }
}
