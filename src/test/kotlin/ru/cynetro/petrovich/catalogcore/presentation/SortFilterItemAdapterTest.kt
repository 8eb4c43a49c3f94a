/*
 * Drives SortFilterItemAdapter's single row by creating one holder and rebinding it after each
 * change. updateSelection supplies the sort label, the filters and whether the row exists. Binding
 * puts the label in subtitle and, in title, the number of filters with any checked value, capped
 * as "9+". hideFilter hides the icon and count; updateSelection with null filters and false
 * removes the row.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue

/** The sort and filter row above a listing: the chosen sort, and how many filters hold a choice. */
@RunWith(RobolectricTestRunner::class)
class SortFilterItemAdapterTest {

    /**
     * An ENUM filter with one value per Boolean, that Boolean being the value's checked flag;
     * filter("a", true, true) has two checked values.
     */
    private fun filter(key: String, vararg checked: Boolean) = Filter(
        key, true, key, FilterType.ENUM, null,
        checked.mapIndexed { i, c -> FilterValue("$key$i", "$key $i", null, null, true, c, "$i", null, null) }
    )

    @Test
    fun countsFiltersWithAChoiceAndCapsTheBadge() {
        val adapter = SortFilterItemAdapter()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        var sortTaps = 0
        adapter.onSortClick = { sortTaps++ }

        // a has two checked values, b none and c one, so counting filters rather than values gives
        // 2, not 3.
        adapter.updateSelection("По цене", listOf(filter("a", true, true), filter("b", false), filter("c", false, true)), true)
        assertEquals(1, adapter.itemCount)
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        assertEquals("По цене", row.binding.subtitle.text.toString())
        assertEquals("2", row.binding.title.text.toString())
        // A tap on divider must reach onSortClick.
        row.binding.divider.performClick()
        assertEquals(1, sortTaps)

        // Twelve filters, each with one checked value, exceed nine, so the badge reads "9+".
        adapter.updateSelection("По цене", (1..12).map { filter("f$it", true) }, true)
        adapter.onBindViewHolder(row, 0)
        assertEquals("9+", row.binding.title.text.toString())

        // The flag takes effect on the next bind, hence the rebind before the checks.
        adapter.hideFilter = true
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.GONE, row.binding.imageViewFilter.visibility)
        assertEquals(View.GONE, row.binding.title.visibility)

        adapter.updateSelection("По цене", null, false)
        // No row at all after the false flag.
        assertEquals(0, adapter.itemCount)
    }
}
