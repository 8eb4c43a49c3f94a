package ru.cynetro.petrovich.promos.presentation.filter

import android.net.Uri
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
class EvvaRixFragmentTest {

    @Test
    fun aPromosFiltersCountTheProductsTheyLeave() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos/1?categoryCode=-1"))
        val root = { device.windows().flatMap { visibleTexts(it) } }
        assertTrue(waitFor(100) { root().contains("Скидки на сухие смеси") })

        // Down to the sort and filter row below the promo's sections
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor(20) { list.scrollBy(0, 100); device.find("imageViewFilter") != null })
        device.click("imageViewFilter")
        assertTrue(waitFor(40) { root().containsAll(listOf("Бренд", "Цена, ₽", "Показать 3 товара")) })

        // One brand of the promo's products: the count is asked of the shop again
        device.click("Бренд")
        assertTrue(waitFor(40) { root().containsAll(listOf("Knauf", "Ceresit")) })
        device.click("Ceresit")
        device.click("buttonApply")
        assertTrue(waitFor(40) { root().contains("Показать 1 товар") })

        device.click("button")
        assertTrue(waitFor(100) { root().contains("Скидки на сухие смеси") })
        val filtered = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor(100) {
            filtered.scrollBy(0, 300)
            root().any { it.startsWith("Клей") } && root().none { it.startsWith("Штукатурка") || it.startsWith("Шпаклёвка") }
        })
    }

    @Test
    fun aPriceRangeEnteredFromTheTopEndCountsTheProductsBetweenItsEnds() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://app/promos/1?categoryCode=-1"))
        val root = { device.windows().flatMap { visibleTexts(it) } }
        assertTrue(waitFor(100) { root().contains("Скидки на сухие смеси") })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor(20) { list.scrollBy(0, 100); device.find("imageViewFilter") != null })
        device.click("imageViewFilter")
        assertTrue(waitFor(40) { root().containsAll(listOf("Бренд", "Цена, ₽", "Показать 3 товара")) })

        // "from" 600 above "to" 500, confirmed with done: the range is 500..600, which holds the 520 ₽ plaster alone.
        // The fields are filled with no move of focus, as before Android 9, whose done key keeps the focus, so no
        // focus change puts them in order before the range is reported
        (device.find("editTextTo") as EditText).setText("500")
        (device.find("editTextFrom") as EditText).setText("600")
        device.imeAction("editTextFrom")
        assertTrue(waitFor(40) { root().contains("Показать 1 товар") })
    }
}
