package ru.cynetro.petrovich.promos.presentation.promos

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

@RunWith(RobolectricTestRunner::class)
class PromosFragmentTest {

    @Test
    fun promosLinkShowsTheShopsPromos() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos"))
        val root = main.window.decorView
        val ok = waitFor { texts(root).contains("Инструмент недели") }
        assertTrue(ok)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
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
