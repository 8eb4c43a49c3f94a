package ru.cynetro.petrovich.cart.presentation.checkout.signin

import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.presentation.checkout.placeGuestOrder
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** After a guest's first order: the rate-the-app sheet, then the sign-up offer filled with the order's contact. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutSignUpFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    @Test
    fun aGuestRatesTheAppAndSignsUpWithTheOrdersContact() {
        device.placeGuestOrder("Анна Смирнова", "+7 921 555-44-33")

        // five stars open the app's page in the device's market
        assertTrue(waitFor(100) { device.find("ratingBar") != null })
        (device.find("ratingBar") as RatingBar).rating = 5f
        device.find("confirmButton")!!.performClick() // the market is another app: nothing here starts it
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(waitFor(100) { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals(Uri.parse("market://details?id=ru.cynetro.petrovich"), app.nextStartedActivity.data)
        device.click("cancelButton")

        // the offer: the form holds the order's contact; the new phone's SMS code registers the guest
        device.click("contentBinding")
        assertTrue(waitFor(100) { device.find("submitButton") != null })
        assertTrue(visibleTexts(device.current().window.decorView).containsAll(listOf("Анна Смирнова", "79215554433")))
        device.click("checkbox")
        device.click("submitButton")
        val nav = device.current().findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.verificationFragment })
        val code = device.current().findViewById<InputSmsCodeView>(R.id.smsCodeView)
        code.setFullSmsCode("1234")
        assertTrue(waitFor(100) { BackendStandIn.state.registered.values.any { it.phone == "79215554433" } })
        assertEquals("Анна Смирнова", BackendStandIn.state.registered.values.single { it.phone == "79215554433" }.firstName)
    }
}
