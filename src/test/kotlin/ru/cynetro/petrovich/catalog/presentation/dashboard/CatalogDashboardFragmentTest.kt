package ru.cynetro.petrovich.catalog.presentation.dashboard

import com.google.android.material.bottomnavigation.BottomNavigationView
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
class CatalogDashboardFragmentTest {

    @Test
    fun catalogTabShowsTheShopsTopCategoriesAndPromos() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        // The tab's tap, as the bottom navigation hands it to the nav host.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog

        val root = activity.window.decorView
        // The top sections come first, then the promos, in one grid.
        val tiles = listOf("Стройматериалы", "Инструменты", "Скидки на сухие смеси", "Инструмент недели")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(tiles) })
    }


}
