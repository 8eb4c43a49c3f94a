/*
 * Drives the delivery options screen as a returning user. A foreman is named in the form, a
 * limited archway is given its height, and a driver comment is written; buttonNext then makes the
 * overview's pending params its delivery params. commitAddress opens the screen with the address
 * as pending params. The final checks read both the overview view model and its visible texts.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.options

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutDeliveryOptionsFragmentTest {

    @Test
    fun aGuestNamesTheForemanAndTheArchwayAndTheOverviewTakesTheDeliveryParams() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        DeliveryMapStep.openCheckout(device)
        DeliveryMapStep.commitAddress(device, DeliveryMapStep.address("Санкт-Петербург, Невский проспект, 28", 59.9357, 30.3260))

        assertTrue(waitFor(200) { device.find("Санкт-Петербург, Невский проспект, 28") != null && device.find("buttonNext") != null })
        device.click("linearLayoutForeman")
        assertTrue(waitFor(200) { device.find("editTextName") != null })
        device.type("editTextName", "Сергей Прорабов")
        device.type("editTextPhone", "+7 921 111-22-33")
        device.click("buttonSave")
        assertTrue(waitFor(200) { device.find("Сергей Прорабов") != null })
        // the switch takes a finger's press only, not a change made in code
        device.find("switchArchLimited")!!.run { isPressed = true; performClick(); isPressed = false }
        // The height field is filled only after the switch is on; "2.5" must reach the params as
        // 2.5f.
        device.type("editTextArchLimited", "2.5")
        device.type("secondInput", "Позвонить за час")
        device.click("buttonNext")

        assertTrue(waitFor(200) {
            device.find("buttonConfirmOrder") != null && visibleTexts(device.current().window.decorView).any { it.contains("Невский проспект, 28") }
        })
        val texts = visibleTexts(device.current().window.decorView)
        // Both notes must sit in one visible text, so the overview shows them together.
        assertTrue(texts.any { it.contains("Указан получатель") && it.contains("Учтена высота арки") })
        val params = DeliveryMapStep.overview(device).deliveryParams!!
        assertEquals("Сергей Прорабов", params.foreman?.name)
        // The phone typed with +7 keeps only its national number, 9211112233, without the country
        // code.
        assertEquals("9211112233", params.foreman?.phone?.nationalNumber)
        assertEquals(2.5f, params.deliveryAddress.archwayHeight)
        assertEquals("Позвонить за час", params.driverComment)
        // Once buttonNext commits them, the pending params are cleared.
        assertNull(DeliveryMapStep.overview(device).pendingDeliveryParams)
    }
}
