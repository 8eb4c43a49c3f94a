/*
 * Checks estimate mode on the catalog listing, the search, the product card and the kit. Most
 * tests start the app, create an empty estimate through the repository and open a screen with that
 * estimate's id, either in a deep link or in the navigation arguments. They then act by view ids
 * and visible texts, and read the estimate back from the repository to see its product count or
 * total change. The last test opens the card without an estimate id and picks the estimate in the
 * add-to-estimate dialog instead. Every test runs on a screen 1200dp high, set by the class's
 * qualifier.
 */
package ru.cynetro.petrovich.estimatescore.pluginframework

import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.time.Duration

/** Estimate mode: screens opened with an estimate's id add their products to it and take them out again. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class TordeTecOperationsPluginTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own device, set up
     * the same way.
     */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)

    @Test
    fun aListedProductGoesIntoTheEstimateAndOutAgain() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        // Starts with no products, so any product counted later was added through the UI.
        val estimate = runBlocking { estimates.createEstimate("Ремонт", emptyList(), CreateEstimateOrigin.CATALOG) }

        // The listing's link with the estimate's id opens it in estimate mode
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://catalog/1002?estimateId=${estimate.id}"))
        // The window's root view, so that visibleTexts covers the whole screen.
        val root = main.window.decorView
        // Both the product's name and the "В смету" button must be visible before the click that
        // follows.
        assertTrue(waitFor(200) { visibleTexts(root).containsAll(listOf("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200", "В смету")) })

        device.click("В смету")
        // The counter appearing on the item marks the add as done.
        assertTrue(waitFor(200) { device.find("productCounterView") != null })
        // Read after a single add, so one.totalPrice is the total for one unit, the base for the
        // check on quantity 5.
        val one = runBlocking { estimates.getEstimate(estimate.id) }
        assertEquals(1L, one.countProducts)

        // The counter's amount opens the quantity dialog: its quantity goes to the estimate, zero takes the product out
        device.click("textViewProductItemAmount")
        device.type("editTextQuantity", "5")
        device.click("buttonApplyQuantity")
        // The repository is polled inside the wait because the new quantity reaches the server
        // asynchronously; for example, a one-unit total of 100 has to become 500.
        assertTrue(waitFor(200) { runBlocking { estimates.getEstimate(estimate.id) }.totalPrice == 5 * one.totalPrice })
        device.click("textViewProductItemAmount")
        device.type("editTextQuantity", "0")
        device.click("buttonApplyQuantity")
        // A quantity of zero removes the product, and the counter goes with it.
        assertTrue(waitFor(200) { device.find("productCounterView") == null })
        // The product is gone from the estimate, not just hidden on the screen.
        assertEquals(0L, runBlocking { estimates.getEstimate(estimate.id) }.countProducts)
    }

    @Test
    fun theSearchFromTheEstimateListingAddsAFoundProductToTheEstimate() {
        // Touch mode is set before the activity starts; only this test does so.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        val estimate = runBlocking { estimates.createEstimate("Ремонт", emptyList(), CreateEstimateOrigin.CATALOG) }
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://catalog/1002?estimateId=${estimate.id}"))
        assertTrue(waitFor(200) { device.find("textInputEditTextSearch") != null })

        // The search keeps the estimate mode
        device.click("textInputEditTextSearch")
        // A partial word, so the product is reached through a suggestion and not an exact match.
        device.type("textInputEditTextSearch", "дрел")
        // The suggestion "дрель" has to show before it can be clicked.
        assertTrue(waitFor(40) { device.find("дрель") != null })
        device.click("дрель")
        // The found product still offers "В смету", so the estimate id has carried over from the
        // listing through the search.
        assertTrue(waitFor(40) { visibleTexts(main.window.decorView).containsAll(listOf("Дрель ударная Bosch PSB 500 RE", "В смету")) })
        device.click("В смету")

        assertTrue(waitFor(200) { device.find("productCounterView") != null })
        // The product reached through the search is the estimate's only one.
        assertEquals(1L, runBlocking { estimates.getEstimate(estimate.id) }.countProducts)
    }

    @Test
    fun theCardOpenedFromTheEstimateListingAddsItsProductAndTakesItOut() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        val estimate = runBlocking { estimates.createEstimate("Ремонт", emptyList(), CreateEstimateOrigin.CATALOG) }
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("petrovich://catalog/1002?estimateId=${estimate.id}"))
        assertTrue(waitFor(200) { device.find("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200") != null })

        // The card keeps the estimate mode: its button adds to the estimate, its counter follows it
        device.click("Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200")
        // Opening the card from the estimate listing shows the add-to-estimate button.
        assertTrue(waitFor(200) { device.find("button_add_to_estimate") != null })
        device.click("button_add_to_estimate")
        // The button is replaced by the estimate counter once the product is added.
        assertTrue(waitFor(200) { device.find("product_estimate_counter_view") != null })
        // The add reached the server: the estimate holds this one product.
        assertEquals(1L, runBlocking { estimates.getEstimate(estimate.id) }.countProducts)

        (device.find("product_estimate_counter_view") as ProductCartCounterView).binding.buttonProductItemDec.performClick()
        // Decrementing from one takes the product out, and the add button comes back.
        assertTrue(waitFor(200) { device.find("button_add_to_estimate") != null })
        // The estimate is empty again on the server.
        assertEquals(0L, runBlocking { estimates.getEstimate(estimate.id) }.countProducts)
    }

    @Test
    fun theCardInEstimateModeAddsTheKitsProductsToTheEstimate() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        val estimate = runBlocking { estimates.createEstimate("Ремонт", emptyList(), CreateEstimateOrigin.CATALOG) }
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Opens the product graph directly, with estimateId among the arguments, so the card
        // starts in estimate mode without a listing before it.
        nav.navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка", "estimateId" to estimate.id))
        // The card's kit button has to be shown before the kit can be opened.
        assertTrue(waitFor(200) { device.find("Посмотреть комплект") != null })

        // The kit: the plaster, two fillers, two tile adhesives; twice
        device.click("Посмотреть комплект")
        // The kit screen's button adds to the estimate here, because the card is in estimate mode.
        assertTrue(waitFor(100) { device.find("buttonAddToCartOrEstimate") != null })
        device.click("buttonAddToCartOrEstimate")
        assertTrue(waitFor(100) { device.find("editTextQuantity") != null })
        // The quantity typed applies to the whole kit.
        device.type("editTextQuantity", "2")
        device.click("buttonApplyQuantity")

        // The kit's products land in the estimate as three products; the quantity of 2 does not
        // change that count.
        assertTrue(waitFor(200) { runBlocking { estimates.getEstimate(estimate.id) }.countProducts == 3L })
    }

    @Test
    fun theCardOutsideEstimateModeAddsItsProductToTheEstimateChosenInTheSheet() {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val estimates = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().estimatesRepositoryProvider.get()
        // The estimate's title is the text by which the sheet's row is clicked below.
        val estimate = runBlocking { estimates.createEstimate("Дача", emptyList(), CreateEstimateOrigin.CATALOG) }
        main.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.product_screens_graph, bundleOf("productCode" to 101L, "productName" to "Штукатурка"))
        // Lets the product screen settle first, since the dialog action below is defined from
        // productFragment and needs it as the current destination.
        AppDevice.idle()

        // The card has no estimate id here, so the estimate is chosen in this dialog.
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.action_productFragment_to_addToEstimateDialogFragment)
        assertTrue(waitFor(100) { device.find("Дача") != null })
        device.click("Дача")
        // The confirm button is clicked on the view itself.
        device.find("Добавить")!!.performClick()
        // Its snackbar lives for a couple of seconds of the device's clock: the clock goes on in short steps.
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25); device.find("Товар добавлен в смету") != null })

        // The product went into the estimate chosen in the sheet.
        assertTrue(waitFor(200) { runBlocking { estimates.getEstimate(estimate.id) }.countProducts == 1L })
    }
}
