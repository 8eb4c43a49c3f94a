/*
 * Tests the catalog's sort bottom sheet inside a bare FragmentActivity. openSheet adds a plain
 * host Fragment, shows CatalogSortFragment with two sorts under the tag "sort", and returns both.
 * Each test registers a listener on the host through SortFragment.setSortResultListener, taps a
 * sort by its label and checks what reached the listener. Choosing the other sort delivers it and
 * closes the sheet; choosing the applied one only closes it.
 */
package ru.cynetro.petrovich.catalog.presentation.sort

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ShadowGoogleApiAvailability
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class CatalogSortFragmentTest {

    /**
     * The third argument marks the applied sort: 'price_asc' is true, so tapping 'Сначала дешевле'
     * is not a change.
     */
    private val sorts = arrayOf(
        SortLocal("price_asc", "Сначала дешевле", true),
        SortLocal("price_desc", "Сначала дороже", false)
    )

    @Test
    fun pickingAnotherSortHandsItToTheListing() {
        val (host, sheet) = openSheet()
        var picked: SortLocal? = null
        SortFragment.setSortResultListener(host) { picked = it }

        click(sheet, "Сначала дороже")

        assertEquals("price_desc", picked?.apiKey)
        // The sheet was shown into the activity's manager, which is the host's parent manager, so
        // a null lookup by "sort" means it was dismissed.
        assertNull(host.parentFragmentManager.findFragmentByTag("sort"))
    }

    @Test
    fun pickingTheAppliedSortOnlyClosesTheSheet() {
        val (host, sheet) = openSheet()
        var picked: SortLocal? = null
        SortFragment.setSortResultListener(host) { picked = it }

        click(sheet, "Сначала дешевле")

        // No listener call at all, so picked keeps its initial null.
        assertNull(picked)
        assertNull(host.parentFragmentManager.findFragmentByTag("sort"))
    }

    private fun openSheet(): Pair<Fragment, CatalogSortFragment> {
        AppDevice().installPlayServices()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        // Set before the activity starts and before the sheet inflates, so their views resolve
        // attributes from AppTheme.
        activity.setTheme(R.style.AppTheme)
        controller.start().resume().visible()
        val host = Fragment()
        // commitNow attaches the host synchronously, so its parentFragmentManager exists when the
        // test registers the listener on it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The sorts travel in the "sorts" argument, set before showNow creates the sheet's views.
        val sheet = CatalogSortFragment().apply { arguments = bundleOf("sorts" to sorts) }
        sheet.showNow(activity.supportFragmentManager, "sort")
        AppDevice.idle()
        return host to sheet
    }

    private fun click(sheet: CatalogSortFragment, text: String) {
        // The search starts at the dialog's decor view because the sheet's content sits in the
        // dialog's window, not the activity's.
        var view: View? = find(sheet.requireDialog().window!!.decorView, text)
        // The label's TextView need not be clickable itself, so the loop climbs to its nearest
        // clickable ancestor. If no label or no clickable ancestor is found, view!! throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppDevice.idle()
    }

    /**
     * Depth-first search for a TextView whose text equals the label exactly; it returns the first
     * match in child order, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
