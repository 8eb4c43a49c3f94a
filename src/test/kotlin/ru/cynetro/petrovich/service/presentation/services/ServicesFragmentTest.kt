/*
 * Checks the services tab. Its main list must show the services and keep the options off the tab
 * until the last item, Ещё сервисы, is pressed. The option chosen then must open inside the app's
 * document web view, with its link passed as the url argument.
 */
package ru.cynetro.petrovich.service.presentation.services

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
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
class ServicesFragmentTest {

    @Test
    fun theTabShowsTheServicesAndItsButtonTheOptionsWhoseLinkOpensInTheApp() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val root = main.window.decorView
        device.click("navigation_services")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Магазины", "Поиск по штрихкоду", "Калькулятор доставки", "Найти и оплатить заказ")) })
        assertTrue("options stay off the tab", "Аренда инструмента" !in visibleTexts(root))

        (device.find("recyclerView") as RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
        AppDevice.idle()
        device.click("Ещё сервисы")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Аренда инструмента", "Доставка и оплата")) })
        device.click("Аренда инструмента")

        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.documentWebViewFragment })
        // The option's link must reach the destination unchanged, as its url argument.
        assertEquals("https://shop.example/service/arenda/", nav.currentBackStackEntry?.arguments?.getString("url"))
    }
}
