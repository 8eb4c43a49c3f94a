package ru.cynetro.petrovich.calculator.presentation.delivery

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class CalculatorDeliveryFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }

    private fun openCalculator() {
        device.start(AppDevice.launcherIntent())
        device.click("navigation_services")
        assertTrue(waitFor(100) { device.find("Калькулятор доставки") != null })
        device.click("Калькулятор доставки")
        // The city's centre is geocoded to the nearest known address, 10 km from a shop: the gazelle's base price,
        // express half as much again
        val expected = listOf("Санкт-Петербург, Невский проспект, 28", "1\u00a0500\u00a0₽", "2\u00a0250\u00a0₽")
        val shown = waitFor(200) { texts().containsAll(expected) }
        assertTrue(texts().toString(), shown)
    }

    @Test
    fun theServicesCalculatorShowsTheCitysAddressAndItsDeliveryPrices() {
        openCalculator()
        // A delivery type's row opens its description
        device.click("Срочная доставка")
        assertTrue(waitFor(100) { texts().contains("В день заказа, в пределах 25 км от магазина") })
    }

    @Test
    fun theAddressSearchFindsTheTypedTownsStreetAndTheChosenOneIsTheCalculatorsAddress() {
        openCalculator()
        device.click("editTextAddress")
        assertTrue(waitFor(100) { device.windows().size == 2 })
        device.type("editTextAddress", "Гатчина")
        // The search's spinner gives way to the suggestion
        assertTrue(waitFor(100) { texts().contains("проспект 25 Октября, 1") })
        device.click("проспект 25 Октября, 1")
        assertTrue(waitFor(200) { texts().contains("Гатчина, проспект 25 Октября, 1") })
    }
}
