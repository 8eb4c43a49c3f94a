package ru.cynetro.petrovich.cart.presentation.checkout.services

import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutServicesFragmentTest {

    @Test
    fun liftingToTheFifthFloorIsPricedByTheCartsWeightAndTheOverviewsTotalTakesIt() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // the delivery to the map's address, then its day and the interval delivery (1 500 ₽)
        DeliveryMapStep.openCheckout(device)
        DeliveryMapStep.openMap(device)
        device.click("buttonDeliverHere")
        assertTrue(waitFor(200) { device.find("buttonNext") != null })
        device.click("buttonNext")
        assertTrue(waitFor(200) { device.find("Дата доставки") != null })
        device.click("Дата доставки")
        assertTrue(waitFor(200) { device.find("Водитель позвонит за час") != null })
        device.click("Водитель позвонит за час")
        device.click("Выберите время")
        assertTrue(waitFor(200) { device.find("buttonSave") != null })
        device.click("buttonSave")
        device.click("buttonForward")
        assertTrue(waitFor(200) { device.find("Дополнительные услуги") != null })

        // the services step: the stand-in's services for a delivery, the lifting first with its minimum price
        device.click("Дополнительные услуги")
        assertTrue(waitFor(200) { device.find("Разгрузка") != null && device.find("Вывоз мусора") != null })
        assertTrue(visibleTexts(device.current().window.decorView).any { it.replace('\u00A0', ' ').startsWith("Подъём на этаж от 500") })
        // the switch takes a finger's press only, not a change made in code, and the press is its own (it is tappable)
        // off and on look apart: the track's and thumb's colours change with the state
        val looks = { (device.find("switchService") as MaterialSwitch).run { listOf(trackTintList, thumbTintList).map { it?.getColorForState(drawableState, 0) } } }
        val off = looks()
        device.click("switchService", true)
        assertTrue(waitFor(200) { device.find("editTextFloorNumber")?.isShown == true })
        assertTrue(looks().zip(off).all { (on, was) -> on != null && on != was })
        // the lifting needs its floor: "next" without it asks for it and stays
        device.click("buttonForward")
        assertTrue(waitFor(200) { device.find("Укажите этаж") != null && device.find("switchService") != null })
        device.type("editTextFloorNumber", "5")
        // 60 kg of plaster by the stairs to the 5th floor
        assertTrue(waitFor(200) { device.find("Время подъёма: около 25 мин") != null })
        device.click("buttonForward")

        // the overview's total: the cart's 1 040 ₽, the delivery's 1 500 ₽ and the lifting's 600 ₽ (2 ₽ a kg a floor)
        assertTrue(waitFor(200) {
            device.find("buttonConfirmOrder") != null &&
                visibleTexts(device.current().window.decorView).any { it.replace('\u00A0', ' ').replace('\u202F', ' ') == "3 140 ₽" }
        })
        val services = DeliveryMapStep.overview(device).serviceCosts!!
        assertEquals(listOf(CheckoutServiceType.LIFTING), services.services.map { it.key })
        assertEquals(5, services.checkoutLiftingParams!!.selectionCount)
        assertEquals(600.0, services.liftingPrice!!, 0.0)
    }
}
