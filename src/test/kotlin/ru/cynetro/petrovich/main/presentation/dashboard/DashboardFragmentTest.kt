package ru.cynetro.petrovich.main.presentation.dashboard

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @Test
    fun aReturningUsersStartLandsOnTheDashboardWithItsBlocks() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val root = (device.start(AppDevice.launcherIntent()) as MainActivity).window.decorView

        // A promo's banner, then the personal offer, then the server's first block: its top categories.
        val blocks = listOf("Скидки на сухие смеси", "500 бонусов за сухие смеси", "Стройматериалы", "Инструменты")
        assertTrue(visibleTexts(root).toString(), waitFor(200) { visibleTexts(root).containsAll(blocks) })
    }
}
