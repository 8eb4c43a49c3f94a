package ru.cynetro.petrovich.cart.presentation.checkout.delivery.address

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutDeliveryMapFragmentTest {

    @Test
    fun theOverviewsDeliveryChoiceOpensTheMapWithTheAddressGeocodedAtItsCentre() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        DeliveryMapStep.openCheckout(device)
        // no address used before: the map's centre (around the city's shops) is geocoded to the nearest known address
        assertEquals("Санкт-Петербург, Невский проспект, 28", DeliveryMapStep.openMap(device))
        // "deliver here": the checked address goes on to the delivery options
        device.click("buttonDeliverHere")
        assertTrue(waitFor(200) { device.find("buttonDeliverHere") == null })
        assertEquals("Санкт-Петербург, Невский проспект, 28", DeliveryMapStep.overview(device).pendingDeliveryParams?.deliveryAddress?.address)
    }
}
