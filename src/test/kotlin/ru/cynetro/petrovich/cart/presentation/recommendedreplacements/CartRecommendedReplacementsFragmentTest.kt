package ru.cynetro.petrovich.cart.presentation.recommendedreplacements

import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** An absent cart row's analogues, from the app's start: the analogue and its amount go to the cart. */
@RunWith(RobolectricTestRunner::class)
class CartRecommendedReplacementsFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }

    @Test
    fun anAbsentRowsAnaloguesPutTheChosenAnalogueAndItsAmountIntoTheCart() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        // Moisture-resistant plasterboard, stocked in no store of the user's city, lies in the cart
        val cart = BackendStandIn.state.sessions.values.single().cart
        cart[105L] = 1.0
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_cart
        assertTrue(waitFor(80) { texts().containsAll(listOf("Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм", "Аналоги")) })

        device.click("Аналоги")
        // Its analogues: the other products of its category
        assertTrue(waitFor(80) { texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
        device.click("buttonProductAddToCart")
        assertTrue(waitFor(80) { cart[104L] == 1.0 })

        // The analogue's amount: its quantity dialog sets the cart's quantity
        assertTrue(waitFor(80) { device.find("textViewProductItemAmount") != null })
        device.click("textViewProductItemAmount")
        assertTrue(waitFor(40) { device.find("editTextQuantity") != null })
        device.type("editTextQuantity", "5")
        device.click("buttonApplyQuantity")
        assertTrue(waitFor(80) { cart[104L] == 5.0 })
    }
}
