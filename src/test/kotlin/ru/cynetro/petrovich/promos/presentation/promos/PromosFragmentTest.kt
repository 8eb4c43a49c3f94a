/*
 * Starts the app as returning user 2 with useBackendStandIn, navigates its nav host to the promos
 * deep link, and asserts that the promo text appears among the window's visible texts.
 */
package ru.cynetro.petrovich.promos.presentation.promos

import android.net.Uri
import androidx.navigation.findNavController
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
class PromosFragmentTest {

    @Test
    fun promosLinkShowsTheShopsPromos() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos"))
        val root = main.window.decorView
        val ok = waitFor(100) { visibleTexts(root).contains("Инструмент недели") }
        assertTrue(ok)
    }


}
