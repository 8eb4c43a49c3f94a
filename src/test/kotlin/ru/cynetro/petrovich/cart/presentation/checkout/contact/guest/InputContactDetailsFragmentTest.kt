package ru.cynetro.petrovich.cart.presentation.checkout.contact.guest

import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.presentation.checkout.placeGuestOrder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class InputContactDetailsFragmentTest {

    @Test
    fun aGuestTypesTheContactInAndPlacesTheOrderFromTheOverview() {
        // the steps in turn: pickup from a shop, the way to pay, then the contact, shown on the overview; then the
        // order-created screen, and the stand-in holds the order made from the cart
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val order = device.placeGuestOrder("Анна Смирнова", "+7 921 555-44-33")
        assertEquals(listOf(101L to 1.0), order.items.map { (p, q) -> p.code to q })
        // going on shopping leaves the checkout: the cart tab then shows the cart
        device.click("Продолжить покупки")
        device.click("navigation_cart")
        assertEquals(R.id.cart, device.current().findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
