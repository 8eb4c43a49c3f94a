/*
 * Walks the call-request form opened from the profile. It waits for the phone field to be
 * prefilled and keeps the prefilled phone and name. It checks that an empty phone and a two-letter
 * name raise field errors without sending, then restores both values, picks a time in the picker
 * and sends. BackendStandIn.state.callbacks must then hold a request with the same phone and name
 * and a non-empty interval.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class RequestCallFragmentTest {

    @Test
    fun theProfilesCallRequestSendsTheProfilesPhoneAndNameForTheChosenInterval() {
        val shopper = SignedInShopper()
        val device = shopper.device
        device.start(AppDevice.launcherIntent())
        device.click("navigation_profile")
        device.click("Заказать звонок")

        // The form fills from the profile asynchronously, so the phone is read only once the field
        // has text.
        assertTrue(waitFor(100) { (device.find("editTextPhone") as? EditText)?.text?.isNotEmpty() == true })
        val phone = (device.find("editTextPhone") as EditText).text.toString()
        val name = (device.find("editTextFirstName") as EditText).text.toString()
        // An empty phone and a name under three letters are refused under their fields, and nothing is sent.
        device.type("editTextPhone", "")
        device.type("editTextFirstName", "Ив")
        device.click("buttonSend")
        assertTrue(waitFor(100) { !(device.find("textInputLayoutPhone") as TextInputLayout).error.isNullOrEmpty() })
        assertTrue(waitFor(100) { !(device.find("textInputLayoutFirstName") as TextInputLayout).error.isNullOrEmpty() })
        // Both errors are showing and still no request has reached the backend.
        assertTrue(BackendStandIn.state.callbacks.isEmpty())
        device.type("editTextPhone", phone)
        device.type("editTextFirstName", name)
        device.click("viewCallTimeClickableArea")
        // The time picker opens in its own window, so every window is searched for firstPicker.
        assertTrue(waitFor(100) { device.windows().any { it.findViewById<android.view.View>(R.id.firstPicker) != null } })
        // Confirms the picker's current selection; the test only needs some time to land in
        // editTextCallTime.
        device.click("Выбрать")
        assertTrue(waitFor(100) { (device.find("editTextCallTime") as EditText).text.isNotEmpty() })
        device.click("buttonSend")

        val callbacks = BackendStandIn.state.callbacks
        assertTrue(waitFor(100) { callbacks.isNotEmpty() })
        // Each recorded request is read by field name: phone, name and interval.
        assertEquals(phone, callbacks[0]["phone"])
        assertEquals(name, callbacks[0]["name"])
        assertTrue(callbacks[0]["interval"]!!.isNotEmpty())
    }
}
