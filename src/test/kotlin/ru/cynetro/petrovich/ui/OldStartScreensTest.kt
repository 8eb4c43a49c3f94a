/*
 * Robolectric tests that open three old screens against the local BackendStandIn server and check
 * their lists show its data. Each test first calls AppDevice().useBackendStandIn(), then builds
 * and sets up the activity, then polls with waitFor(200) until visibleTexts of the screen's
 * RecyclerView holds every expected text. The expected texts are read from BackendData rather than
 * written out, so edits to that data set carry over to the tests.
 */
package ru.cynetro.petrovich.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ui.home.MainActivity
import ru.cynetro.petrovich.ui.promos.promolist.PromosActivity
import ru.cynetro.petrovich.ui.start.selectcity.SelectCityActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The old start's city picker, the old home and the old promos list show the server's cities and promos (a guest's). */
@RunWith(RobolectricTestRunner::class)
class OldStartScreensTest {

    /**
     * The Robolectric application, used to build each screen's intent.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun cityPickerListsTheServersCities() {
        // Comes before the activity is built, so the requests the screen makes as it starts go to
        // BackendStandIn.
        AppDevice().useBackendStandIn()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java, SelectCityActivity.createIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // containsAll ignores order and extra rows; with the current data that is the four city
        // titles.
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(BackendData.cities.map { it.title }) })
    }

    @Test
    fun homeShowsTheMainPromoWithItsProducts() {
        AppDevice().useBackendStandIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // the first promo's strip, with all its products, under the guest's card
        val products = BackendData.promos[0].products.map { BackendData.product(it)!!.title }
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(products) })
    }

    @Test
    fun promosListShowsEachPromoWithItsProducts() {
        AppDevice().useBackendStandIn()
        val activity = Robolectric.buildActivity(PromosActivity::class.java, PromosActivity.createIntent(context, true)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // each promo's title and the first product of its strip
        val firstProducts = BackendData.promos.map { BackendData.product(it.products[0])!!.title }
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(BackendData.promos.map { it.title } + firstProducts) })
    }
}
