package ru.cynetro.petrovich.eltatra.presentation.city.profile

import android.app.Activity
import androidx.navigation.findNavController
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The profile's city, chosen from the profile tab; the cart moves with it when asked to. */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectCityFragmentTest {

    private lateinit var device: AppDevice
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** Opens the city list from the profile tab of [phone] and taps Москва. */
    private fun chooseMoscow(phone: AppDevice): Activity {
        device = phone
        val main = device.start(AppDevice.launcherIntent())
        device.click("navigation_profile")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id in setOf(R.id.guestProfileFragment, R.id.userProfileFragment) })
        device.click("viewCityClickableArea")
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.profileSelectCityFragment && texts().contains("Москва") })
        device.click("Москва")
        return main
    }

    /** The cart moves to the chosen city on the server, and the profile shows the city as stored. */
    @Test
    fun theCartMovesWithTheChosenCity() {
        val shopper = SignedInShopper()
        BackendStandIn.state.sessions.values.single { it.userId != null }.cart[BackendData.products.first().code] = 1.0
        val main = chooseMoscow(shopper.device)
        assertTrue(waitFor(200) { texts().contains("Перенести корзину в город Москва?") })
        device.click("Перенести")
        // The stand-in keeps one cart, so Moscow's cart is this one: replace it
        assertTrue(waitFor(200) { texts().contains("В этом городе уже есть корзина") })
        device.click("Заменить")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id != R.id.profileSelectCityFragment && texts().contains("Москва") })
        assertEquals(listOf("msk"), BackendStandIn.state.sessions.values.mapNotNull { it.cartCity })
    }

    /** Kept back, the cart stays where it was, and the city is saved. */
    @Test
    fun theCartStaysWhenTheUserKeepsIt() {
        val shopper = SignedInShopper()
        BackendStandIn.state.sessions.values.single { it.userId != null }.cart[BackendData.products.first().code] = 1.0
        val main = chooseMoscow(shopper.device)
        assertTrue(waitFor(200) { texts().contains("Перенести корзину в город Москва?") })
        device.click("Не переносить")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id != R.id.profileSelectCityFragment && texts().contains("Москва") })
        assertTrue(BackendStandIn.state.sessions.values.all { it.cartCity == null })
    }

    /** With an empty cart the city is saved at once and the cart stays where it is. */
    @Test
    fun anEmptyCartStays() {
        val main = chooseMoscow(AppDevice().installPlayServices().useBackendStandIn().returningUser(2))
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id != R.id.profileSelectCityFragment && texts().contains("Москва") })
        assertTrue(BackendStandIn.state.sessions.values.all { it.cartCity == null })
    }
}
