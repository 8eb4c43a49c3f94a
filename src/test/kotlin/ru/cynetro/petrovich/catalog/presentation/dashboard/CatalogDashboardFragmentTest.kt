package ru.cynetro.petrovich.catalog.presentation.dashboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ShadowGoogleApiAvailability

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class CatalogDashboardFragmentTest {

    @Test
    fun catalogTabShowsTheShopsTopCategoriesAndPromos() {
        AppDevice().installPlayServices().useBackendStandIn()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.start().resume().visible()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CatalogDashboardFragment().apply { arguments = Bundle() })
            .commitNow()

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
