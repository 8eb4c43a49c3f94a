package ru.cynetro.petrovich.catalog.presentation.dashboard

import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class CatalogDashboardFragmentTest {

    @Test
    fun catalogTabShowsTheShopsTopCategoriesAndPromos() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        // Signed in, as favourites are the user's.
        val activity = UserProfileFragmentTest.signIn(device)
        // The tab's tap, as the bottom navigation hands it to the nav host.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog

        val root = activity.window.decorView
        // The top sections come first, then the promos, in one grid.
        val tiles = listOf("Стройматериалы", "Инструменты", "Скидки на сухие смеси", "Инструмент недели")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(tiles) })

        // A section made a favourite from its listing joins the root's row on coming back, and the row's chip opens it.
        device.click("Инструменты")
        device.click("lottieAnimationView")
        device.back()
        assertTrue(waitFor(200) { (device.find("textFirst")?.width ?: 0) > 0 })
        device.click("textFirst")
        assertEquals(R.id.catalogFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(visibleTexts(root).contains("Шуруповёрты"))
    }


}
