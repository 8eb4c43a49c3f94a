/*
 * Opens a personal offer from a returning user's dashboard and checks its details screen: the
 * title, the terms, the purchases still left and the cities where it runs.
 */
package ru.cynetro.petrovich.main.presentation.special

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SpecialForYouDetailsFragmentTest {

    @Test
    fun aPersonalOfferOpensFromTheDashboardWithItsTermsAndProgress() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val root = device.start(AppDevice.launcherIntent()).window.decorView
        assertTrue(waitFor(200) { device.find("500 бонусов за сухие смеси") != null })

        device.click("500 бонусов за сухие смеси")

        // The offer's terms: what is left of its limit (nothing bought yet) and the bonus, and where it runs.
        val details = listOf(
            "500 бонусов за сухие смеси", "Купите 3 упаковки сухих смесей и получите 500 бонусов",
            "Осталось 3 покупки\nи получите 500 бонусов",
        )
        // The progress is one text with a line break, so it is matched whole.
        assertTrue(visibleTexts(root).toString(), waitFor(100) { visibleTexts(root).containsAll(details) })
        // The cities line is matched as the end of the details text, since other text comes before
        // it in the same view.
        assertTrue((device.find("textViewDetails") as TextView).text.endsWith("Действует в городах: Санкт-Петербург, Москва, Великий Новгород"))
    }
}
