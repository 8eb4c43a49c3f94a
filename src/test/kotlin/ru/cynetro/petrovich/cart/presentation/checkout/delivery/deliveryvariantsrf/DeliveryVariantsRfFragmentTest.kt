/*
 * Drives the regional checkout from the profile's city choice to the delivery date step, where
 * carriers are priced for an address, and checks that the carrier picked becomes the overview's
 * delivery variant and price. The city is switched before DeliveryMapStep.openCheckout, so the
 * checkout opened afterwards is the inter-city one. checkAddressRf then sets the address straight
 * on the overview view model and skips the map.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.format.PriceFormatter
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeliveryVariantsRfFragmentTest {

    @Test
    fun aRegionalBuyerChoosesACarrierPricedForTheAddressAndTheOverviewTakesIt() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // the buyer chooses the regional site (all Russia) in the profile: the checkout is the inter-city one
        device.start(AppDevice.launcherIntent())
        device.click("navigation_profile")
        assertTrue(waitFor(200) { device.find("viewCityClickableArea") != null })
        // The city area is found again after "Другие регионы", so the profile is back before the
        // cart flow starts; openCheckout does not start a new activity because one is current.
        device.click("viewCityClickableArea")
        assertTrue(waitFor(200) { device.find("Другие регионы") != null })
        device.click("Другие регионы")
        assertTrue(waitFor(200) { device.find("viewCityClickableArea") != null })
        DeliveryMapStep.openCheckout(device)
        DeliveryMapStep.checkAddressRf(device, DeliveryMapStep.address("Казань, улица Баумана, 1", 55.7887, 49.1221))

        assertTrue(waitFor(200) { device.find("Дата доставки") != null })
        device.click("Дата доставки")
        // each carrier's door delivery, priced for the address
        assertTrue(waitFor(200) { device.find("DPD") != null && device.find("Почта России") != null })
        // "button" is pressed before any carrier is chosen, and the prompt "Выберите способ
        // доставки" is expected, so the sheet waits for a choice.
        device.click("button")
        assertTrue(waitFor(200) { device.find("Выберите способ доставки") != null })
        device.click("DPD")
        device.click("button")

        assertTrue(waitFor(200) { device.find("buttonConfirmOrder") != null && device.find("Дата доставки") != null })
        // The !! turns a missing variant into an exception that fails the test, not into a failed
        // assertion.
        val variant = DeliveryMapStep.overview(device).deliveryVariant?.deliveryRfVariant!!
        assertEquals("DPD" to true, variant.contractorName to variant.isDelivery)
        // the carrier's cost (kopecks) is the order's delivery price, shown in the totals
        val price = DeliveryMapStep.overview(device).getDeliveryPrice()!!
        // The cost is in kopecks and the overview's price is in roubles, so a deliveryCost of
        // 45000 must give a price of 450.0.
        assertEquals(variant.deliveryCost!! / 100.0, price, 0.001)
        // The price formatted by formatCurrency(price, false) must appear inside some visible
        // text, so the chosen carrier's price reaches the totals on screen.
        assertTrue(visibleTexts(device.current().window.decorView).any { it.contains(PriceFormatter().formatCurrency(price, false)) })
    }
}
