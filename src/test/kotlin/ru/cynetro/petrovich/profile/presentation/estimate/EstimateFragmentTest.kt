package ru.cynetro.petrovich.profile.presentation.estimate

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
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

    /** The actions sheet's «Переименовать» renames the estimate: the stand-in holds the new title. */
    @Test
    fun theActionsSheetRenamesTheEstimate() {
        val id = openTheCardsEstimate().currentBackStackEntry!!.arguments!!.getLong("id")
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        device.click("ordersEstimate")
        device.click("Переименовать")
        device.type("editTextEstimateTitle", "Ванная")
        device.click("Готово")
        assertTrue(waitFor(100) { BackendStandIn.state.sessions.values.single().estimates[id]!!.title == "Ванная" })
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
        // a section of the root opens in the estimate's mode too
        device.click("Стройматериалы")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.catalogFragment && nav.currentBackStackEntry!!.arguments!!.getLong("estimateId") == id })
        device.click("К смете")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimateFragment && texts().contains("Смета пуста") })
    }

    /** An out-of-stock item's «Подобрать замену» (its replacements): an analogue goes into the estimate. */
    @Test
    fun anItemsReplacementGoesIntoTheEstimate() {
        device.openEstimatesWithTheCardsEstimate()
        // 105 is in stock in no shop
        val estimate = BackendStandIn.state.sessions.values.single().estimates.values.single().apply { items[105L] = 1.0 }
        device.click("Кухня")
        assertTrue(waitFor(200) {
            (device.find("recyclerView") as RecyclerView).scrollBy(0, 300)
            texts().contains("Подобрать замену")
        })
        device.click("Подобрать замену")
        // The analogues: the other products of its section
        assertTrue(waitFor(100) { texts().contains("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") })
        device.click("В смету")
        assertTrue(waitFor(100) { estimate.items.size == 3 })
    }

    /** «Добавить в корзину» of an empty cart puts the estimate's goods in it; with goods in the cart, the dialog's «Заменить товары» puts them in place of the cart's. */
    @Test
    fun theEstimatesGoodsGoIntoTheCart() {
        openTheCardsEstimate()
        assertTrue(waitFor(200) { texts().any { it.startsWith("Итого") } })
        device.click("Добавить в корзину")
        val session = BackendStandIn.state.sessions.values.single()
        assertTrue(waitFor(100) { session.cart.isNotEmpty() && session.cart == session.estimates.values.single().items })
        session.cart[102L] = 1.0
        device.click("Добавить в корзину")
        device.click("Заменить товары")
        assertTrue(waitFor(100) { session.cart == session.estimates.values.single().items })
    }

    private fun openTheCardsEstimate(): NavController {
        val main = device.openEstimatesWithTheCardsEstimate()
        device.click("Кухня")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimateFragment })
        return nav
    }
}
