package ru.cynetro.petrovich.catalog.presentation.product.createestimatetitle

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import catalog.product.ProductToCreateEstimateTitleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class CatalogCreateEstimateTitleDialogFragmentTest {

    @Test
    fun aTypedTitleGoesBackAsTypedAndABlankOneBecomesAnEstimateOfTheDay() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The card's screens sit in their own graph, the card first
        nav.navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        AppDevice.idle()
        val card = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val titles = mutableListOf<Triple<CreateEstimateTitleMode, Long, String>>()
        CreateEstimateTitleDialogFragment.setupFragmentResultListener(card) { mode, id, title -> titles += Triple(mode, id, title) }
        // The card's action when the user has no estimate yet
        val action = ProductToCreateEstimateTitleDialog(CreateEstimateTitleMode.CREATE.name, null)

        nav.navigate(action.actionId, action.arguments)
        AppDevice.idle()
        device.type("editTextEstimateTitle", "Ремонт ванной")
        device.click("button")
        assertTrue(waitFor(100) { titles.size == 1 && nav.currentDestination?.id == R.id.productFragment })

        nav.navigate(action.actionId, action.arguments)
        AppDevice.idle()
        device.type("editTextEstimateTitle", "   ")
        device.click("button")
        assertTrue(waitFor(100) { titles.size == 2 })

        assertEquals(Triple(CreateEstimateTitleMode.CREATE, 0L, "Ремонт ванной"), titles[0])
        assertTrue(titles[1].third, titles[1].third.matches(Regex("Смета от \\d\\d\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d")))
    }
}
