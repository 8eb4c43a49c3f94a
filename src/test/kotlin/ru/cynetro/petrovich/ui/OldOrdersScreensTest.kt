/*
 * Places one order through Orders.make on BackendStandIn, then checks that the orders history, the
 * order card and the order search each show it. placedOrder prepares every test: it signs a new
 * session in as BackendData.user, saves its token, puts two of product 101 in the cart and marks
 * 101 selected, makes the order for "spb" and reads back the first order stored under the user's
 * key. The tests compare what the screens show with that order's number, id and address.
 */
package ru.cynetro.petrovich.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import backend.BackendData
import backend.BackendStandIn
import backend.Orders
import backend.PlacedOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.remote.datamodels.OrderData
import ru.cynetro.petrovich.ui.ordershistory.OrderInfoActivity
import ru.cynetro.petrovich.ui.ordershistory.OrdersHistoryActivity
import ru.cynetro.petrovich.ui.ordershistory.searchorder.SearchOrderActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The old orders screens on the stand-in backend: an order placed through the current API shows in each. */
@RunWith(RobolectricTestRunner::class)
class OldOrdersScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The old layer's signed-in user (its token a stand-in session's) with an order placed from its cart, picked up in a shop. */
    private fun placedOrder(): PlacedOrder {
        AppDevice().useBackendStandIn()
        val session = BackendStandIn.state.newSession().apply { userId = BackendData.user.id }
        PreferencesHelper(context).setUserToken(session.token)
        session.cart[101] = 2.0
        // Product 101 is both in the cart and in the selected set before the order is made.
        session.selected.add(101)
        // Orders.make is called directly with a hand-built POST Call for this session, with an
        // empty map and null, so the order already exists before any screen opens.
        Orders.make(BackendStandIn.Call("POST", "", emptyMap(), null, session, ""), BackendStandIn.state, "spb")
        // Orders are kept under "user-" plus the user id; getValue throws when nothing was stored
        // under that key and first() throws on an empty list, so a failed placement stops the test
        // here.
        return BackendStandIn.state.orders.getValue("user-${BackendData.user.id}").first()
    }

    @Test
    fun historyListsTheUsersOrderWithItsPickupAddress() {
        val order = placedOrder()
        val activity = Robolectric.buildActivity(OrdersHistoryActivity::class.java, OrdersHistoryActivity.createIntent(context)).setup().get()
        val shown = { visibleTexts(activity.window.decorView) }
        // The number is looked up through the order_num string resource, so the expected text
        // follows that resource's format.
        assertTrue(waitFor(200) { context.getString(R.string.order_num, order.number) in shown() })
        // Matched with contains, so the address may share a view with other text; address!!
        // requires the placed order to have one.
        assertTrue(shown().any { it.contains(order.address!!) })
    }

    @Test
    fun orderCardShowsTheOrderByItsIdWithItsShop() {
        val order = placedOrder()
        val intent = OrderInfoActivity.createIntentWithIds(context, order.id, null, null, null)
        val activity = Robolectric.buildActivity(OrderInfoActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The expected title is the order_title string, then " № ", then the order number; any
        // other format fails the check.
        assertTrue(waitFor(200) { toolbar.title == context.getString(R.string.order_title) + " № " + order.number })
        assertTrue(visibleTexts(activity.window.decorView).contains(order.address))
    }

    @Test
    fun searchByNumberOpensTheOrdersCard() {
        val order = placedOrder()
        val activity = Robolectric.buildActivity(SearchOrderActivity::class.java, SearchOrderActivity.newBackArrowIntent(context, true)).setup().get()
        activity.findViewById<EditText>(R.id.editTextOrderNumber).setText(order.number)
        activity.findViewById<View>(R.id.buttonFindOrder).performClick()
        // Waits until the search has started an activity; peek leaves the intent queued, so
        // nextStartedActivity can take it next.
        assertTrue(waitFor(200) { shadowOf(activity).peekNextStartedActivity() != null })
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra<OrderData>("ru.cynetro.petrovich.EXTRA.orderData")!!.order
        // Id and number are compared as one pair, so the opened order must match the placed one on
        // both.
        assertEquals(order.id to order.number, opened.id to opened.number)
    }
}
