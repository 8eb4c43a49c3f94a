/*
 * Drives the card's supply-notification form in a started MainActivity under Robolectric. Both
 * tests reach the form through openAlert for product code 104, type into textField and tap
 * buttonSave. A valid address must return to productFragment and record one true preference for
 * the product. A malformed one must set an error on textInputLayoutEmail and keep the form open.
 */
package ru.cynetro.petrovich.catalog.presentation.product.supplynotification

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class BelleNixRequestNotificationFragmentTest {

    @Test
    fun aValidEmailAsksForTheProductAndClosesTheForm() {
        val (device, main) = openAlert()
        val root = main.window.decorView
        // Typing waits for the form's title to show, so textField exists when device.type looks
        // for it.
        assertTrue(waitFor(100) { visibleTexts(root).contains("Сообщить о поступлении") })

        device.type("textField", "ivan@example.com")
        device.click("buttonSave")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productFragment })
        // The filter keeps keys ending in the product's code 104 and the request suffix.
        // listOf(true) needs exactly one such key, holding true, so no key, two keys or a false
        // value all fail.
        val asked = main.getSharedPreferences("pref_user_independent_file", Context.MODE_PRIVATE).all
            .filterKeys { it.endsWith("104supplyNotificationRequest") }
        assertEquals(listOf(true), asked.values.toList())
    }

    @Test
    fun anInvalidEmailIsShownOnItsFieldAndTheFormStays() {
        val (device, main) = openAlert()
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Сообщить о поступлении") })

        device.type("textField", "ivan@")
        device.click("buttonSave")

        assertTrue(waitFor(100) { main.findViewById<TextInputLayout>(R.id.textInputLayoutEmail).error != null })
        assertNotNull(main.findViewById(R.id.buttonSave))
        // This is checked at once, not polled: once the error shows, navigation must not have left
        // the form.
        assertEquals(R.id.productSupplyRequestNotificationFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun openAlert(): Pair<AppDevice, MainActivity> {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // The card's screens sit in their own graph: its first screen, then the card's action to the alert
        with(main.findNavController(R.id.nav_host_fragment)) {
            navigate(R.id.product_screens_graph, bundleOf("productCode" to 104L, "productName" to "Гипсокартон"))
            navigate(R.id.action_productFragment_to_product_supply_request_notification_fragment, bundleOf("productCode" to 104L))
        }
        // Lets both navigations settle before the tests look for the form.
        AppDevice.idle()
        return device to main
    }
}
