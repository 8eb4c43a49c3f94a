/*
 * Builds a RecyclerView with a LinearLayoutManager around one CategoryAdapter, then creates and
 * binds holders by hand to click rows, capturing the callbacks in local variables. Twelve
 * categories give eight items with the expand layout as the view type at position 7. showAll
 * restores all twelve, and exactly seven categories are not folded.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

/** A listing's subcategories: more than seven fold into seven and a show-all row until it is tapped. */
@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {

    /**
     * Category n gets code "g<n>", id n and title "Раздел n", so position 2 holds "Раздел 3".
     */
    private fun categories(count: Int) =
        (1..count).map { ShortCategory("g$it", it.toLong(), "Раздел $it", "", 0, "", emptyList()) }

    @Test
    fun moreThanSevenFoldUntilShowAll() {
        val adapter = CategoryAdapter()
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Gives the list a parent view before holders are created with it as their parent.
        FrameLayout(list.context).addView(list)
        var opened: ShortCategory? = null
        var showAll = 0
        adapter.onCategoryClick = { opened = it }
        adapter.onShowAllClick = { showAll++ }

        adapter.setItems(categories(12))
        assertEquals(8, adapter.itemCount)
        assertTrue(adapter.isCollapsible)
        // Position 7 is the eighth item, right after the seven shown categories: 7 + 1 = 8.
        assertEquals(R.layout.id_expand_collapse, adapter.getItemViewType(7))

        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(2))
        adapter.onBindViewHolder(row, 2)
        // The bound row at position 2 hands its category to onCategoryClick.
        row.itemView.performClick()
        assertEquals("Раздел 3", opened?.title)
        // The expand holder is created but never bound, and its click must still reach
        // onShowAllClick, so that listener has to be wired at creation.
        adapter.onCreateViewHolder(list, R.layout.id_expand_collapse).itemView.performClick()
        assertEquals(1, showAll)

        adapter.showAll()
        assertEquals(12, adapter.itemCount)
        assertFalse(adapter.isCollapsible)

        // Seven is the boundary: no expand row and not collapsible.
        val seven = CategoryAdapter().apply { setItems(categories(7)) }
        assertEquals(7, seven.itemCount)
        assertFalse(seven.isCollapsible)
    }
}
