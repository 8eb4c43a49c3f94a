package ru.cynetro.petrovich.profile.presentation.estimate

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import backend.BackendStandIn
import estimate.ui.ActionEstimateFragmentToProfileRecommendedReplacementsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.estimates.openEstimatesWithTheCardsEstimate
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The estimate screen, opened from the estimates list's row, against the backend stand-in's estimate of the session. */
@RunWith(RobolectricTestRunner::class)
class EstimateFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The list's row opens the estimate: its pages show the products the stand-in holds for it. */
    @Test
    fun theRowOpensTheEstimateWithItsProducts() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
    }

    /** The product row's counter changes its quantity in the estimate (the total follows), its delete empties the estimate. */
    @Test
    fun theRowChangesAndDeletesTheProduct() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        val total = texts().first { it.startsWith("Итого") }
        device.click("+")
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") && it != total } })
        device.click("frameLayoutDeleteItem")
        assertTrue(waitFor(200) { texts().contains("Смета пуста") })
    }

    /** The categories page (its tab): a category's row closes and opens its products. */
    @Test
    fun aCategoryRowClosesAndOpensItsProducts() {
        openTheCardsEstimate()
        device.click("Категории")
        assertTrue(waitFor(200) { texts().contains("Сухие смеси") })
        val product = { texts().count { it == "Штукатурка гипсовая Knauf Ротбанд 30 кг" } }
        val before = product()
        device.click("Сухие смеси")
        assertTrue(waitFor(100) { product() != before })
        device.click("Сухие смеси")
        assertTrue(waitFor(100) { product() == before })
    }

    /** The actions sheet's «Поделиться» hands the estimate's web link to the share sheet. */
    @Test
    fun theActionsSheetSharesTheEstimatesLink() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        device.click("ordersEstimate")
        // «Поделиться»: the share sheet is the system's, so the click is not settled and the test reads what it is handed
        device.find("fourth")!!.performClick()
        AppDevice.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(waitFor(100) { app.peekNextStartedActivity() != null })
        val send = app.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("https://shop\\.example/estimate/\\d+/")))
    }

    /** The actions sheet's «Скачать в Excel» downloads the estimate's spreadsheet (its products) and opens it in a viewer. */
    @Test
    fun theActionsSheetDownloadsTheEstimateAsXls() {
        AppDevice.externalStorage()
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        device.click("ordersEstimate")
        // «Скачать в Excel»: the viewer is another app, so the click is not settled and the test reads what it is handed
        device.find("fifth")!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor(200) { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val file = shadowOf(app).nextStartedActivity.data!!
        assertTrue(app.contentResolver.openInputStream(file)!!.reader().readText().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг"))
    }

    /** An emptied estimate's «Перейти в каталог» opens the catalog's root in its mode, the current one: MainActivity's footer shows it, «К смете» opens it. */
    @Test
    fun theCurrentEstimatesFooterOpensIt() {
        val nav = openTheCardsEstimate()
        val id = nav.currentBackStackEntry!!.arguments!!.getLong("id")
        assertTrue(waitFor(200) { device.find("frameLayoutDeleteItem") != null })
        device.click("frameLayoutDeleteItem")
        assertTrue(waitFor(200) { texts().contains("Смета пуста") })
        device.click("Перейти в каталог")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.catalogDashboardFragment && device.find("tordeTecFooterView")!!.isShown })
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getLong("estimateId"))
        assertTrue(texts().contains("Кухня"))
        device.click("К смете")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimateFragment && texts().contains("Смета пуста") })
    }

    /** An item's replacements (the screen's action for an out-of-stock row's «Подобрать замену»): an analogue goes into the estimate. */
    @Test
    fun anItemsReplacementGoesIntoTheEstimate() {
        val nav = openTheCardsEstimate()
        val id = nav.currentBackStackEntry!!.arguments!!.getLong("id")
        nav.navigate(ActionEstimateFragmentToProfileRecommendedReplacementsFragment(101, id))
        // The analogues: the other products of its section
        assertTrue(waitFor(100) { texts().contains("Шпаклёвка Knauf Фуген 25 кг") })
        device.click("В смету")
        assertTrue(waitFor(100) { BackendStandIn.state.sessions.values.single().estimates[id]!!.items.size == 2 })
    }

    private fun openTheCardsEstimate(): NavController {
        val main = device.openEstimatesWithTheCardsEstimate()
        device.click("Кухня")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimateFragment })
        return nav
    }
}
