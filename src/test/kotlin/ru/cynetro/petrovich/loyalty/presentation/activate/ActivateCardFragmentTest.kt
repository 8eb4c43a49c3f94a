package ru.cynetro.petrovich.loyalty.presentation.activate

import android.net.Uri
import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** A club card's activation by its link (petrovich://loyalty/card/activate): the holder's form, sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivateCardFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The filled form activates the card: the stand-in holds its holder's data and the screen closes. */
    @Test
    fun theFilledFormActivatesTheCard() {
        fillForm("1234567", "+7 900 123-45-67")
        assertTrue(waitFor(200) { BackendStandIn.state.activatedCards.containsKey("1234567") && device.find("submitButton") == null })
        val holder = BackendStandIn.state.activatedCards["1234567"]!!
        assertEquals(listOf("79001234567", "Иван", "01.02.1990"), listOf(holder["phone"], holder["first_name"], holder["birthday"]))
    }

    /** A card already activated is refused on its field; the form without the consent is refused before it is sent. */
    @Test
    fun anActivatedCardOrAMissingConsentIsRefused() {
        BackendStandIn.state.activatedCards["7654321"] = mapOf("phone" to "79000000000")
        fillForm("7654321", "+7 900 765-43-21")
        assertTrue(waitFor(200) { texts().contains("Эта карта уже активирована") })
        assertEquals(1, BackendStandIn.state.activatedCards.size)

        device.type("cardInput", "111 222 3")
        device.click("Согласен на обработку персональных данных")
        device.click("submitButton")
        assertTrue(waitFor(100) { texts().contains("Нужно согласие на обработку персональных данных") })
        assertFalse(BackendStandIn.state.activatedCards.containsKey("1112223"))
    }

    private fun fillForm(card: String, phone: String) {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://loyalty/card/activate"))
        assertTrue(waitFor(100) { device.find("cardInput") != null })
        // As the masks show them: the card's digits in groups, the date with its dots
        device.type("cardInput", card.chunked(3).joinToString(" "))
        device.type("lastNameInput", "Петров")
        device.type("firstNameInput", "Иван")
        device.type("birthDateInput", "01.02.1990")
        device.type("phoneInput", phone)
        device.type("emailInput", "ivan@example.com")
        device.click("Согласен на обработку персональных данных")
        device.click("submitButton")
    }
}
