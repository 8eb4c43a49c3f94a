package ru.cynetro.petrovich.catalog.presentation.catalog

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
class CatalogFragmentTest {

    @Test
    fun aCategoryOfTheCatalogTabListsItsSubsectionsAndProducts() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val activity = device.start(AppDevice.launcherIntent()) as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_catalog
        val root = activity.window.decorView
        assertTrue(waitFor(200) { visibleTexts(root).contains("Стройматериалы") })

        device.click("Стройматериалы")

        val listed = listOf("Сухие смеси", "Гипсокартон", "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200")
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listed) })
    }
}
