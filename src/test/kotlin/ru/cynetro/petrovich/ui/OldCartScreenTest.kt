package ru.cynetro.petrovich.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.ui.cart.CartActivity
import ru.cynetro.petrovich.util.PriceFormatter
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The old cart shows the session's cart (the one the current API keeps) with its total, and a row's minus changes it. */
@RunWith(RobolectricTestRunner::class)
class OldCartScreenTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun cartShowsItsProductsAndTotalAndAnAmountChangesIt() {
        AppDevice().useBackendStandIn()
        // the old layer's signed-in user, whose session holds three of one product and two of another (out of stock)
        val session = BackendStandIn.state.newSession().apply { userId = BackendData.user.id; cart[101L] = 3.0; cart[105L] = 2.0 }
        PreferencesHelper(context).setUserToken(session.token)
        val (plaster, board) = listOf(101L, 105L).map { BackendData.product(it)!! }
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(context, false, null)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val total = activity.findViewById<View>(R.id.cartTotalsView).findViewById<TextView>(R.id.textViewTotal)
        assertTrue(waitFor(200) {
            visibleTexts(list).containsAll(listOf(plaster.title, board.title)) && total.text == PriceFormatter.formatPrice(plaster.gold * 3 + board.gold * 2)
        })
        // one plaster less
        (0 until list.childCount).map { list.getChildAt(it) }.first { plaster.title in visibleTexts(it) }
            .findViewById<View>(R.id.buttonProductDec).performClick()
        assertTrue(waitFor(200) { total.text == PriceFormatter.formatPrice(plaster.gold * 2 + board.gold * 2) && session.cart[101L] == 2.0 })
        // a total past float precision keeps its kopecks
        assertEquals("131 072,37 ₽", PriceFormatter.formatPrice(131072.37))
    }
}
