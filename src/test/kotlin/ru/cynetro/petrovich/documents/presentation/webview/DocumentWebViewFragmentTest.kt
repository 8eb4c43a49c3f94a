/*
 * Signs in, taps the profile's estimates entry, and checks that navigation reaches the document
 * web view with the site address as its url argument. It also checks that the WebView then loads
 * that address.
 */
package ru.cynetro.petrovich.documents.presentation.webview

import android.webkit.WebView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.waitFor

/** A document's page in the app, by the documents' alt link (app://link?url=): the profile's estimates on the site. */
@RunWith(RobolectricTestRunner::class)
class DocumentWebViewFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    @Test
    fun theProfilesEstimatesOpenTheirSitePageInTheApp() {
        // The sign-in helper from the profile tests returns the activity whose nav controller is
        // read here.
        val nav = UserProfileFragmentTest.signIn(device).findNavController(R.id.nav_host_fragment)
        device.click("textViewEstimates")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.documentWebViewFragment })
        // The url is read from the arguments of the current back-stack entry, not from the view.
        assertEquals("https://shop.example/estimate/", nav.currentBackStackEntry?.arguments?.getString("url"))
        // startsWith lets anything the screen appends to the address still pass.
        assertTrue(waitFor(100) { shadowOf(device.find("webView") as WebView).lastLoadedUrl?.startsWith("https://shop.example/estimate/") == true })
    }
}
