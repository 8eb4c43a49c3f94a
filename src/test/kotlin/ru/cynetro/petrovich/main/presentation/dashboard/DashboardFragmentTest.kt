/*
 * Drives the app from its launcher intent through MainActivity on Robolectric and checks four
 * things on the dashboard. These are the blocks a returning user sees, the dashboard deep link
 * that forwards to the link it carries, a page link opened through the fragment's dialog callback,
 * and a click on a section's product. Each test builds its own AppDevice chain and waits with
 * waitFor for the asynchronous load. It then reads the navigation controller's current destination
 * and its back stack entry's arguments to see where a step led.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import android.net.Uri
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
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
        // The visible texts are the failure message, so a miss shows what was on screen.
        // containsAll checks only that all four are present, not their order.
        assertTrue(visibleTexts(root).toString(), waitFor(200) { visibleTexts(root).containsAll(blocks) })
    }

    @Test
    fun theDashboardsLinkGoesOnToTheLinkItCarries() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val nav = (device.start(AppDevice.launcherIntent()) as MainActivity).findNavController(R.id.nav_host_fragment)

        // Uri.encode keeps the inner link's colon and slashes inside the link parameter's value.
        nav.navigate(Uri.parse("petrovich://app/dashboard?link=" + Uri.encode("petrovich://app/promos")))

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.promosFragment })
    }

    /** A link that the dashboard opens (the loyalty transfer dialog's "more") shows its page in the app's page screen. */
    @Test
    fun aLinkThatTheDashboardOpensShowsItsPage() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The fragment is looked up on each call, since the dashboard is not the primary
        // navigation fragment until it is shown; as? gives null until then.
        val dashboard = { host.childFragmentManager.primaryNavigationFragment as? DashboardFragment }
        // The callback is called only once the dashboard's view exists.
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.dashboardFragment && dashboard()?.view != null })

        dashboard()!!.onDialogTransferMoreClicked("https://shop.example/club/rules/")

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.linksWebViewFragment })
        assertEquals("https://shop.example/club/rules/", nav.currentBackStackEntry?.arguments?.getString("url"))
    }

    /** A product in a section block opens its card. */
    @Test
    fun aProductInASectionBlockOpensItsCard() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dashboard = { host.childFragmentManager.primaryNavigationFragment as? DashboardFragment }
        // The adapter's list counts only while the fragment has a view; otherwise an empty list
        // keeps waitFor polling.
        val blocks = { dashboard()?.takeIf { it.view != null }?.blockAdapter?.currentList.orEmpty() }
        assertTrue(waitFor(200) { blocks().any { it is DashboardBlockItem.SectionItem } })
        val position = blocks().indexOfFirst { it is DashboardBlockItem.SectionItem }
        val code = (blocks()[position] as DashboardBlockItem.SectionItem).products[0].code
        val recycler = dashboard()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the section's
        // row is scrolled in first. Its item view is itself a RecyclerView of the products.
        recycler.scrollToPosition(position)
        val products = { recycler.findViewHolderForAdapterPosition(position)?.itemView as? RecyclerView }
        assertTrue(waitFor(100) { (products()?.childCount ?: 0) > 0 })

        products()!!.getChildAt(0).performClick()

        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productFragment })
        assertEquals(code, nav.currentBackStackEntry?.arguments?.getLong("productCode"))
    }
}
