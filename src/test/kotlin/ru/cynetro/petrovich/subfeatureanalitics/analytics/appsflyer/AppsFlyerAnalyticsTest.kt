/*
 * Checks what reaches AppsFlyer, reading it back from Robolectric's ShadowLog under the AppsFlyer
 * tag: a catalog section's product list, and a new push token.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class AppsFlyerAnalyticsTest {

    @Test
    fun aSectionsListOfProductsIsReportedToAppsFlyer() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // Selects the catalog tab by setting the bottom navigation's selected item, not by a
        // click.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        assertTrue(waitFor(200) { visibleTexts(main.window.decorView).contains("Стройматериалы") })
        device.click("Стройматериалы")

        // The listing's products go to the SDK with their codes (104: the section's plasterboard).
        val reported = { ShadowLog.getLogsForTag("AppsFlyer").map { it.msg } }
        // Looks for a results_list entry whose offer_ids include 104.
        assertTrue(waitFor(200) { reported().any { it.startsWith("results_list {offer_ids=[") && "104" in it } })
    }

    @Test
    fun aNewPushTokenGoesToAppsFlyerAsItsUninstallToken() {
        // Only installPlayServices is set up here, and no activity is started.
        AppDevice().installPlayServices()
        // Builds and creates the messaging service through Robolectric, then hands it a new token
        // as the push library would.
        Robolectric.buildService(PetrovichFirebaseMessagingService::class.java).create().get().onNewToken("token-1")

        // Checked without waiting, so the token must be logged during onNewToken itself.
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer").any { it.msg == "uninstall token token-1" })
    }
}
