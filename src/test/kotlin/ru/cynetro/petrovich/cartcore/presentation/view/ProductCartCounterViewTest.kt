/*
 * Builds a counter view around a CartItemUpdater stub that records each quantity it is sent, taps
 * its plus and minus buttons, then sleeps past the pause before reading what was recorded. The
 * shown amount is checked right after the taps; the recorded list is checked only after the sleep.
 */
package ru.cynetro.petrovich.cartcore.presentation.view

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.tormelin.CartItemUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType
import java.util.Collections

/** The list card's counter: taps change the shown amount at once, the cart gets one change after a pause. */
@RunWith(RobolectricTestRunner::class)
class ProductCartCounterViewTest {

    /**
     * Every counter built in one test shares this list, so the second case clears it first; copies
     * are taken with toList before comparing.
     */
    private val sent: MutableList<Double> = Collections.synchronizedList(mutableListOf())

    private fun counter(quantity: Double, step: Double) =
        ProductCartCounterView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null).apply {
            setupCartMode(object : CartItemUpdater {
                // The new amount arrives as updatePrice's second argument; this is the only call
                // that gets recorded.
                override fun updatePrice(item: ItemCartInfo, price: Double) { sent += price }
                override fun updateNote(item: ItemCartInfo, note: String?) {}
                override fun updateOption(item: ItemCartInfo, option: String, price: Double) {}
            }, {})
            bindCartItem(
                ItemCartInfo(
                    "guid", quantity, false, step, null, null, RemoveFromCartUiInputType.MINUS,
                    ItemProductAnalyticInfo(1, "guid", "Product", 100, emptyList(), null),
                    FbAmAnalyticScreenName.CATALOG_CATEGORY
                )
            )
        }

    private fun ProductCartCounterView.amount() = binding.textViewProductItemAmount.text.toString()

    @Test
    fun quickTapsAddUpAndReachTheCartAsOneChange() {
        val view = counter(quantity = 2.0, step = 0.5)
        repeat(3) { view.binding.buttonProductItemInc.performClick() }

        // 2.0 plus three steps of 0.5 gives 3.5; comparing through formatAmount keeps the check
        // independent of the display format.
        assertEquals(view.formatAmount(3.5), view.amount())
        assertEquals(emptyList<Double>(), sent.toList())
        // 900 ms lies past the pause, and the three taps have produced a single call carrying the
        // final 3.5.
        Thread.sleep(900)
        assertEquals(listOf(3.5), sent.toList())
    }

    @Test
    fun minusStopsAtZeroAndAnUnchangedAmountSendsNothing() {
        val view = counter(quantity = 1.0, step = 1.0)
        // 1.0 minus 1.0 is 0, and the second tap stays at 0 instead of going negative, so a single
        // 0.0 is sent.
        repeat(2) { view.binding.buttonProductItemDec.performClick() }
        assertEquals(view.formatAmount(0.0), view.amount())
        Thread.sleep(900)
        assertEquals(listOf(0.0), sent.toList())

        sent.clear()
        val same = counter(quantity = 3.0, step = 1.0)
        same.binding.buttonProductItemInc.performClick()
        // 3 + 1 − 1 ends at the starting 3, so nothing is sent.
        same.binding.buttonProductItemDec.performClick()
        Thread.sleep(900)
        assertEquals(emptyList<Double>(), sent.toList())
    }
}
