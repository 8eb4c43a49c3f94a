package app.deeplink2

import androidx.navigation.findNavController
import app.documents.deeplink.DeeplinkNavigatorImpl
import app.links.LinkResultFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation.links.PromoDestinationFactory
import navigation.links.ShareLinkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** Job 92: a screen's link command opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class ModuleLinksTest {

    @Test
    fun catalogTabsPromoTileOpensThePromo() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // Setting selectedItemId switches tabs the same way a tap does.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        val root = main.window.decorView
        // Waits until the tile's text is visible before clicking it.
        assertTrue(waitFor(200) { visibleTexts(root).contains("Скидки на сухие смеси") })

        // The tile is found by its visible text.
        device.click("Скидки на сухие смеси")

        assertEquals(R.id.promoFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The promo's header, then its sections
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("До 10% на штукатурки и шпаклёвки", "Сухие смеси")) })
    }

    @Test
    fun catalogModuleLinksLandOnTheirDestinationsWithTheirIds() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val graph = main.findNavController(R.id.nav_host_fragment).graph
        // matchDeepLink finds the destination whose deep link matches the request, without moving
        // the back stack; no match gives null for both parts.
        fun land(command: NavigationCommand.DeepLinkCommand): Pair<Int?, Long?> {
            val match = graph.matchDeepLink(command.navDeepLinkRequest)
            val id = match?.destination?.id
            val args = match?.matchingArgs
            // Takes the first present argument among promoId, categoryCode and productCode, read
            // as a Long; when none is present, the second part is null.
            return id to (args?.get("promoId") ?: args?.get("categoryCode") ?: args?.get("productCode")) as Long?
        }
        val dashboard = FavoritesDeeplinks(main)
        val product = ProductDeeplinks(main, LinkResultFactory(main))
        val home = DeeplinkNavigatorImpl(main, LinkResultFactory(main))

        assertEquals(R.id.promoFragment to 5L, land(dashboard.openPromo(5)))
        assertEquals(R.id.catalogFragment to 12L, land(dashboard.openCategory(12)))
        assertEquals(R.id.catalogFragment to 14L, land(product.openCategory(14)))
        // A destination that takes no id is compared by destination alone.
        assertEquals(R.id.dashboardFragment, land(product.openHome()).first)
        // the card's «В корзине» and its «Каталог» crumb
        assertEquals(R.id.cart, land(product.openCart()).first)
        assertEquals(R.id.catalogDashboardFragment, land(product.openFavorites()).first)
        assertEquals(R.id.catalogFragment to 16L, land(home.openCategory(16)))
        assertEquals(R.id.dashboardFragment, land(home.openHome()).first)
        assertEquals(R.id.productFragment to 55L, land(home.openProduct(55)))
        // a promo's product and a promo's gift
        assertEquals(R.id.productFragment to 56L, land(ShareLinkFactory(main).productsAction(56, 1002, 1, "Скидки", true)))
        assertEquals(R.id.productFragment to 57L, land(PromoDestinationFactory(main).toChangeProductQuantity("2", "Подарок", 57, true, 3)))
    }
}
