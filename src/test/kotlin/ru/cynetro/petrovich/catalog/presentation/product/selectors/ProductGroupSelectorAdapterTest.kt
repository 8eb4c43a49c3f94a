/*
 * Checks ProductGroupSelectorAdapter in a bare RecyclerView under a Material theme. It shows one
 * row per selector group, each with a title and a nested list of values. The test submits two
 * groups and lays the list out by hand. It then reads the titles and the selected state from the
 * laid-out children and records the codes passed to onSelectorClick.
 */
package ru.cynetro.petrovich.catalog.presentation.product.selectors

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.group.ProductGroupSelector
import app.product.group.ProductGroupSelectorItem
import app.product.group.ProductGroupSelectorUnit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType

/** The card's selectors: a group's title names its chosen value, a tapped value opens its product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductGroupSelectorAdapterTest {
    /**
     * The rows are inflated with this themed context.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Builds a text value whose id is size- followed by the value, with the value also as its
     * shown text. It is used for the values of both groups.
     */
    private fun size(value: String, productCode: Long, checked: Boolean) =
        ProductGroupSelectorItem.Text("size-$value", value, value, true, checked, productCode)

    @Test
    fun theGroupTitleNamesTheChosenValueAndATappedValueOpensItsProduct() {
        val opened = mutableListOf<Long>()
        // Collects each product code the adapter reports for a tapped value.
        val adapter = ProductGroupSelectorAdapter().apply { onSelectorClick = { opened += it } }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitItems(
            listOf(
                ProductGroupSelector(
                    "size", "Размер", ProductGroupSelectorViewType.TEXT, ProductGroupSelectorUnit("cm", "см"),
                    listOf(size("40", 101, false), size("42", 102, true), size("44", 103, false))
                ),
                ProductGroupSelector(
                    "grade", "Марка", ProductGroupSelectorViewType.TEXT, null,
                    listOf(size("M100", 201, false), size("M150", 202, false))
                )
            )
        )
        // Nothing lays out a view without a window, so measuring and laying out at a fixed 1080 by
        // 1920 creates the rows that getChildAt reads.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        val sizes = list.getChildAt(0)
        // The title, the unit label and the checked value 42, joined.
        assertEquals("Размер, см: 42", sizes.findViewById<TextView>(R.id.textView).text.toString())
        // No unit and nothing chosen: the bare title.
        assertEquals("Марка", list.getChildAt(1).findViewById<TextView>(R.id.textView).text.toString())

        val values = sizes.findViewById<RecyclerView>(R.id.recyclerView)
        // Index 1 holds the checked value 42, whose text view is marked selected.
        val chosen = values.getChildAt(1).findViewById<TextView>(R.id.textView)
        assertTrue(chosen.isSelected)
        // Values take a tap only some time after the previous one (and after the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Index 2 holds 44, so its product code 103 is the only one recorded.
        values.getChildAt(2).findViewById<TextView>(R.id.textView).performClick()
        assertEquals(listOf(103L), opened)
    }
}
