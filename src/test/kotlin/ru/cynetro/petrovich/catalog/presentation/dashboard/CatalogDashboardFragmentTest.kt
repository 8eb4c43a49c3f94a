package ru.cynetro.petrovich.catalog.presentation.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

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
        assertTrue(waitFor { texts(root).containsAll(tiles) })
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(200) {
            AppDevice.idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
