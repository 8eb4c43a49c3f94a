/*
 * Checks that a OneLink launch opens the promo its parameters point to. openOneLink starts the app
 * with the link intent, waits for the promo's title and asserts that the current destination is
 * promoFragment. The two tests differ only in which query parameter carries the target.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

import android.net.Uri
import androidx.navigation.findNavController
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
class AppsFlyerDelegateTest {

    /** Starts the app with a OneLink carrying [parameters] and waits for the promo it leads to. */
    private fun openOneLink(parameters: String) {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // The parameters go straight into the link's query, after the question mark.
        val main = device.start(AppDevice.linkIntent("https://links.shop.example/abc?$parameters")) as MainActivity

        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).contains("До 10% на штукатурки и шпаклёвки") })
        assertEquals(R.id.promoFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aOneLinkOpensTheScreenOfItsDeepLinkValue() {
        // The target is URL-encoded, so it stays a single parameter value.
        openOneLink("deep_link_value=" + Uri.encode("https://shop.example/promos/1/"))
    }

    @Test
    fun withoutADeepLinkValueItsAfDpParameterIsOpened() {
        // Only af_dp is given, and its petrovich-scheme link must lead to the same promo as the
        // https target above.
        openOneLink("af_dp=" + Uri.encode("petrovich://shop.example/promos/1?from=onelink"))
    }
}
