package ru.cynetro.petrovich.compare.presentation.details

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductActionButtonsView
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The comparison as the card's compare tap and its snackbar reach it, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class CompareFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** Opens a product's card and taps its compare button; the added-to-compare snackbar shows. */
    private fun compare(code: Long, title: String): MainActivity {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/$code/")) as MainActivity
        val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
        assertTrue(waitFor(200) { texts().contains(title) && buttons()?.binding?.buttonCompare?.visibility == View.VISIBLE })
        // The button takes a tap once the screen has been up longer than its tap throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buttons()!!.binding.buttonCompare.performClick()
        // The snackbar lives for a couple of seconds of the device's clock: the clock goes on in short steps.
        assertTrue((1..200).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            device.find("snackbar_action") != null && texts().contains("Товар добавлен к сравнению")
        })
        return main
    }

    /** Two products of one section: the lists count them under it, the section shows them side by side with their
     *  characteristics, and "only differences" leaves out the one they share (the brand). */
    @Test
    fun theComparedProductsShowSideBySideWithTheirCharacteristics() {
        openTheDryMixesComparison()
        assertTrue(waitFor(100) {
            texts().containsAll(listOf("Штукатурка гипсовая Knauf Ротбанд 30 кг", "Шпаклёвка Knauf Фуген 25 кг", "Бренд", "Knauf"))
        })
        // A finger's tap: the box reports the changes the user presses, not the ones set from code
        device.find("cbShowOnlyDifferences")!!.run { isPressed = true; performClick() }
        assertTrue(waitFor(100) { texts().containsAll(listOf("Вес, кг", "30.0", "25.0")) })
        assertFalse(texts().contains("Бренд") || texts().contains("Единица"))
    }

    /** Clearing takes the section's products out of the server's comparison: the screen empties, and so do the lists. */
    @Test
    fun clearingTheSectionEmptiesTheComparison() {
        val nav = openTheDryMixesComparison()
        device.click("Очистить")
        device.click("Удалить все товары")
        assertTrue(waitFor(100) { device.find("emptyView")?.isShown == true })
        device.back()
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.comparisonListsFragment && !texts().contains("Сухие смеси") })
    }

    /** The card's second compare tap takes the product out behind an undo snackbar: «Отмена» keeps it (the button
     *  selected and free again), a snackbar left to close takes it out of the server's comparison. */
    @Test
    fun theCardsRemovalWaitsForItsUndoSnackbar() {
        compare(101, "Штукатурка гипсовая Knauf Ротбанд 30 кг")
        val button = { (device.find("productActionButtonsView") as ProductActionButtonsView).binding.buttonCompare }
        val step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
        // Each tap comes after the button's tap throttle.
        val tap = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); button().performClick() }
        assertTrue(waitFor(100) { button().isSelected })
        tap()
        assertTrue((1..100).any { step(); device.find("snackbar_action") != null && texts().contains("Товар удалён из сравнения") })
        device.click("snackbar_action")
        assertTrue(waitFor(100) { button().isSelected })
        tap()
        val removing = { texts().contains("Товар удалён из сравнения") }
        assertTrue((1..100).any { step(); removing() } && (1..400).any { step(); !removing() })
        assertFalse(button().isSelected)
        val main = compare(102, "Шпаклёвка Knauf Фуген 25 кг")
        device.click("snackbar_action")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.comparisonListsFragment && texts().containsAll(listOf("Сухие смеси", "1")) })
    }

    /** Products 101 and 102 (dry mixes) compared from their cards, their section opened from the comparison lists. */
    private fun openTheDryMixesComparison(): NavController {
        compare(101, "Штукатурка гипсовая Knauf Ротбанд 30 кг")
        val main = compare(102, "Шпаклёвка Knauf Фуген 25 кг")
        device.click("snackbar_action")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.comparisonListsFragment && texts().containsAll(listOf("Сухие смеси", "2")) })
        device.click("Сухие смеси")
        return nav
    }
}
