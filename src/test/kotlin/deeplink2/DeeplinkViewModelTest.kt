/*
 * Checks DeeplinkViewModel's routing. Each URL is resolved with DeepLinkResolver and handed to the
 * view model as a deeplink open source, and the NavDeepLinkRequest it emits is matched against the
 * navigation graph inside MainActivity. The activity, the component and the view model are lazy,
 * so a test starts the app only when it first touches them. The last test instead launches a fresh
 * app straight from a link intent and waits for the promo screen's texts.
 */
package deeplink2

import androidx.navigation.findNavController
import app.deeplink.DeepLinkResolver
import app.deeplink.UrlParser
import app.intents.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 91: the link the app was opened with becomes the link of its screen in the app's graph. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkViewModelTest {
    // The app started by the launcher, for the tests of its links
    private val main by lazy {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        device.start(AppDevice.launcherIntent()) as MainActivity
    }
    /**
     * This is the graph the app inflated, and open() matches each emitted request against it.
     */
    private val graph by lazy { main.findNavController(R.id.nav_host_fragment).graph }
    /**
     * Provides the storages and the delegate that the view model is built from.
     */
    private val component by lazy { (main.application as PetrovichApplication).createComponent() }
    /**
     * One resolver serves both the view model's input and open(), so each URL is resolved the same
     * way.
     */
    private val resolver = DeepLinkResolver(UrlParser())
    /**
     * The same delegate instance goes to the view model and is read and preset by the one-link
     * test.
     */
    private val appsFlyer by lazy { component.appsFlyerDelegateProvider.get() }
    private val viewModel by lazy {
        DeeplinkViewModel(component.cartStorageProvider.get(),
            component.estimateUpdatesHolderProvider.get(), DeeplinkDestinations(main),
            component.sessionStorageProvider.get(), IntentFactory(main), appsFlyer, resolver)
    }

    /**
     * Returns the matched destination's id and its arguments, with the destination's defaults
     * added, or two nulls when the graph has no match.
     */
    private fun open(url: String): Pair<Int?, android.os.Bundle?> {
        viewModel.handleOpenSource(AppOpenSource.Deeplink(resolver.resolve(url)), false)
        // Runs pending work, so that navigation holds the command for this link before it is read.
        AppDevice.idle()
        // The cast fails the test if the view model emitted any other kind of command.
        val command = viewModel.navigation.value as NavigationCommand.DeepLinkCommand
        val match = graph.matchDeepLink(command.navDeepLinkRequest)
        // The arguments the screen gets: the link's, and its destination's defaults
        return match?.destination?.id to match?.destination?.addInDefaultArgs(match.matchingArgs)
    }

    @Test
    fun siteLinksOpenTheirScreensWithTheirIds() {
        val site = "https://shop.example"
        // The number in the catalog path becomes categoryCode as a Long: the segment 12 gives 12L.
        open("$site/catalog/12/").let { (id, args) ->
            assertEquals(R.id.catalogFragment, id)
            assertEquals(12L, args?.getLong("categoryCode"))
        }
        // The sort query parameter becomes sortKey.
        open("$site/catalog/12/?sort=price_asc").let { (id, args) ->
            assertEquals(R.id.catalogFragment, id)
            assertEquals("price_asc", args?.getString("sortKey"))
        }
        // A second number under the catalog, like the product path, leads to productFragment with
        // that number as productCode.
        assertEquals(R.id.productFragment to 34L, open("$site/catalog/12/34/").let { it.first to it.second?.getLong("productCode") })
        assertEquals(R.id.productFragment to 55L, open("$site/product/55/").let { it.first to it.second?.getLong("productCode") })
        assertEquals(R.id.promosFragment, open("$site/promos/").first)
        // The promo and section numbers become promoId 5 and categoryCode 7.
        open("$site/promos/5/section/7").let { (id, args) ->
            assertEquals(R.id.promoFragment, id)
            assertEquals(5L to 7L, args?.getLong("promoId") to args?.getLong("categoryCode"))
        }
        open("$site/promos/5/").let { (id, args) ->
            assertEquals(R.id.promoFragment, id)
            // no section: all of the promo's sections
            assertEquals(5L to -1L, args?.getLong("promoId") to args?.getLong("categoryCode"))
        }
        // The site root leads to the dashboard.
        assertEquals(R.id.dashboardFragment, open("$site/").first)
    }

    @Test
    fun aOneLinkOpensTheLinkAppsFlyerResolvedItToOnlyOnce() {
        // The resolved link is preset on the delegate, so the one-link URL opens promos instead of
        // being routed by its own path.
        appsFlyer.lastValue = "https://shop.example/promos/"
        assertEquals(R.id.promosFragment, open("https://links.shop.example/abc").first)
        // Opening the link uses up the preset value, so lastValue is null afterwards.
        assertEquals(null, appsFlyer.lastValue)
        // With nothing preset, the same one-link URL falls back to the dashboard.
        assertEquals(R.id.dashboardFragment, open("https://links.shop.example/abc").first)
    }

    @Test
    fun aLinkOpensItsScreenFromTheAppsStart() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // A fresh device and activity, not the lazy main, so the link is the app's launch intent.
        val main = device.start(AppDevice.linkIntent("https://shop.example/promos/1/")) as MainActivity

        val root = main.window.decorView
        // Idles for up to 200 rounds until both promo texts are on screen.
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("До 10% на штукатурки и шпаклёвки", "Сухие смеси")) })
        assertEquals(R.id.promoFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
