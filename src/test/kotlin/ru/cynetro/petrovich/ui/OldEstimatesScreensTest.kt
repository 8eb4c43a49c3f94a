/*
 * Seeds a BackendStandIn session with three StoredEstimate objects and a group holding two of
 * them, then opens the estimates list, one estimate and the group screen. Each estimate has an id,
 * a title and a number, and its items map a product id to a quantity. The @Before method runs
 * before each test, stores the estimates and the group in the session and saves its token and city
 * in PreferencesHelper. The list test checks that grouped estimates appear only through their
 * group, and the estimate test checks rows and total against BackendData's retail prices.
 */
package ru.cynetro.petrovich.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import backend.BackendStandIn
import backend.StoredEstimate
import backend.StoredEstimateGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity
import ru.cynetro.petrovich.ui.estimates.estimatelist.EstimateListActivity
import ru.cynetro.petrovich.ui.estimates.groupdetail.GroupOfEstimatesActivity
import ru.cynetro.petrovich.util.PriceFormatter
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The old estimates list, estimate and group of estimates show the stand-in session's estimates (the current API's). */
@RunWith(RobolectricTestRunner::class)
class OldEstimatesScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Two of product 101 and one of 203, so the expected total is retail(101) × 2 + retail(203) ×
     * 1 and the list has two rows.
     */
    private val kitchen = StoredEstimate(1, "Кухня", 1_700_000_000).apply { items[101] = 2.0; items[203] = 1.0 }
    private val hall = StoredEstimate(2, "Прихожая", 1_700_000_100).apply { items[104] = 3.0 }
    private val bath = StoredEstimate(3, "Ванная", 1_700_000_200).apply { items[102] = 1.0 }

    @Before
    fun device() {
        AppDevice().useBackendStandIn()
        // the old layer's token is a stand-in session's, with three estimates, two of them in a group
        val session = BackendStandIn.state.newSession()
        // Each estimate is stored under its own id, which the screens use to find it.
        listOf(kitchen, hall, bath).forEach { session.estimates[it.id] = it }
        // Group 7 lists estimates 2 and 3 by id, so hall and bath are grouped and only kitchen is
        // left outside any group; the map key matches the group's own id.
        session.estimateGroups[7] = StoredEstimateGroup(7, "Квартира", 1_700_000_300).apply { estimates += listOf(2L, 3L) }
        PreferencesHelper(context).apply {
            setUserToken(session.token)
            setSelectedCityId("spb")
        }
    }

    @Test
    fun listShowsTheGroupsAndTheEstimatesInNoGroup() {
        val activity = Robolectric.buildActivity(EstimateListActivity::class.java, EstimateListActivity.createIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(listOf("Квартира", "Кухня")) })
        // Checked after the wait, once the list has loaded: hall belongs to group 7, so it must
        // not appear as a row of its own.
        assertTrue("Прихожая" !in visibleTexts(list))
    }

    @Test
    fun estimateShowsItsProductsAndTotal() {
        val activity = Robolectric.buildActivity(EstimateActivity::class.java, EstimateActivity.newIntentWithId(context, "1")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Uses retail prices, not gold as the cart and product tests do, and formats them through
        // PriceFormatter.format from a Float, so the expected text goes through the same
        // conversion.
        val total = PriceFormatter.format((BackendData.product(101)!!.retail * 2 + BackendData.product(203)!!.retail).toFloat())
        // the first product's row, the two products' count and their sum at the estimate's prices
        assertTrue(waitFor(200) { visibleTexts(list).contains(BackendData.product(101)!!.title) })
        // One row per product id in kitchen.items, not one per unit: two rows even though three
        // units are stored.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(total, activity.findViewById<TextView>(R.id.textViewTotalPrice).text.toString())
    }

    @Test
    fun groupShowsItsEstimates() {
        // The group is opened by the string "7", matching key 7 in estimateGroups.
        val activity = Robolectric.buildActivity(GroupOfEstimatesActivity::class.java, GroupOfEstimatesActivity.newIntent(context, "7")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.estimatesList)
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(listOf("Прихожая", "Ванная")) })
    }
}
