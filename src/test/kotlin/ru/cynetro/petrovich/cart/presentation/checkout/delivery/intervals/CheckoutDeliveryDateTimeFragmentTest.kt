/*
 * Exercises the delivery date step after checkAddressRf sets an address on the overview. Inside
 * the delivery zone, a tariff and its time interval are chosen, and the overview shows and holds
 * them. Outside the zone, no tariff is offered, going forward shows an error, and nothing is
 * stored. Each test builds the same returning-user device and cart through openCheckout before the
 * address is set.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals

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
class CheckoutDeliveryDateTimeFragmentTest {

    @Test
    fun theDateStepTakesADayATariffAndItsIntervalAndTheOverviewShowsThem() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        DeliveryMapStep.openCheckout(device)
        DeliveryMapStep.checkAddressRf(device, DeliveryMapStep.address("Санкт-Петербург, Невский проспект, 28", 59.9357, 30.3260))
        assertTrue(waitFor(200) { device.find("Дата доставки") != null })

        device.click("Дата доставки")
        // "Водитель позвонит за час" is the offered tariff's text, and picking it opens the time
        // choice.
        assertTrue(waitFor(200) { device.find("Водитель позвонит за час") != null })
        device.click("Водитель позвонит за час")
        assertTrue(waitFor(200) { device.find("Выберите время") != null })
        device.click("Выберите время")
        assertTrue(waitFor(200) { device.find("09:00–13:00") != null && device.find("buttonSave") != null })
        device.click("buttonSave")
        // The interval still shows while buttonSave is gone, so the interval sheet closed and kept
        // the choice.
        assertTrue(waitFor(200) { device.find("09:00–13:00") != null && device.find("buttonSave") == null })
        device.click("buttonForward")

        assertTrue(waitFor(200) {
            // The overview's delivery line must end with a space and then the chosen interval.
            device.find("buttonConfirmOrder") != null && visibleTexts(device.current().window.decorView).any { it.endsWith(" 09:00–13:00") }
        })
        // the delivery's price is in the total: the cart's 1 040 ₽ and 1 500 ₽ of the interval delivery within 10 km of a shop
        assertTrue(visibleTexts(device.current().window.decorView).any { it.replace('\u00A0', ' ').replace('\u202F', ' ') == "2 540 ₽" })
        // The !! fails the test at once if the overview holds no screen model. The tariff's price
        // must equal the 1 500 counted in the total.
        val chosen = DeliveryMapStep.overview(device).screenModel!!
        assertEquals("standard", chosen.tariff.tariff.code)
        assertEquals("0913", chosen.interval.key1c)
        assertEquals(1500.0, chosen.tariff.price!!, 0.0)
    }

    @Test
    fun outsideTheDeliveryZoneNoTariffIsOfferedAndNextAsksForOne() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        DeliveryMapStep.openCheckout(device)
        // This address must fall outside the delivery zone: the step shows the operator notice and
        // no tariff.
        DeliveryMapStep.checkAddressRf(device, DeliveryMapStep.address("Луга, проспект Кирова, 10", 58.7370, 29.8460))
        assertTrue(waitFor(200) { device.find("Дата доставки") != null })

        device.click("Дата доставки")
        assertTrue(waitFor(200) { device.find("Адрес вне зоны доставки: дату и стоимость сообщит оператор") != null })
        assertNull(device.find("Водитель позвонит за час"))
        device.click("buttonForward")
        assertTrue(waitFor(200) { device.find("textViewNotSelectedTariffError") != null })
        // With no tariff chosen, going forward leaves the overview without a screen model.
        assertNull(DeliveryMapStep.overview(device).screenModel)
    }
}
