/*
 * Inflates the app's navigation graph with navigators that create bare destinations, and checks it
 * against catalog deep links built from the app's string resources. It then checks which screen
 * the catalog tab starts at.
 */
package ru.cynetro.petrovich.catalog

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogGraphTest {
    /** Reads destinations without creating fragments: only the graph's ids, arguments and links matter here. */
    private class Plain(val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
        /**
         * Never reached: the tests only match links and look up nodes, and never navigate.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
    }

    private val context = RuntimeEnvironment.getApplication()
    private val graph = NavigatorProvider().run {
        // NavGraphNavigator handles the nested graphs. Each tag in the XML needs a navigator
        // registered under that name, so fragment and dialog are added before inflating, or
        // inflation fails.
        addNavigator(NavGraphNavigator(this))
        addNavigator("fragment", Plain("fragment"))
        addNavigator("dialog", Plain("dialog"))
        NavInflater(context, this).inflate(R.navigation.nav_graph)
    }

    @Test
    fun aCategoryLinkOpensTheListingWithItsCodeUrlAndSortKey() {
        // As the deep link handler builds it for a shop URL of a category
        val link = context.getString(R.string.catalog_url, 12, Uri.encode("https://shop.example/catalog/12/"), "price_asc")
        // matchDeepLink returns the best-matching destination with its parsed arguments, or null,
        // which the !! turns into a failure.
        val match = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())!!
        assertEquals(R.id.catalogFragment, match.destination.id)
        // The link's 12 comes back as a Long, and the URL is decoded from its Uri.encode form.
        assertEquals(12L, match.matchingArgs!!.getLong("categoryCode"))
        assertEquals("https://shop.example/catalog/12/", match.matchingArgs!!.getString("url"))
        assertEquals("price_asc", match.matchingArgs!!.getString("sortKey"))
        // Bundle.getLong also gives 0 for a missing key, so this passes whether estimateId
        // defaults to 0 in the graph or is absent.
        assertEquals(0L, match.matchingArgs!!.getLong("estimateId"))

        val plain = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(context.getString(R.string.catalog_deeplink_category, 7))).build())!!
        assertEquals(R.id.catalogFragment, plain.destination.id)
        assertEquals(7L, plain.matchingArgs!!.getLong("categoryCode"))
    }

    @Test
    fun theCatalogTabStartsAtTheCategoryTree() {
        // The cast fails unless the tab's node is a nested graph.
        val tab = graph.findNode(R.id.navigation_catalog) as androidx.navigation.NavGraph
        assertEquals(R.id.catalogDashboardFragment, tab.startDestinationId)
    }
}
