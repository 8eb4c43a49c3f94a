/*
 * Robolectric tests of CartSpacingDecoration's offsets in a vertical RecyclerView. The offsets
 * helper gives the list a three-row adapter, lays it out so real child views exist, and asks the
 * decoration for the offsets of one child. The tests set topItemPosition and bottomItemPosition
 * and compare the returned Rect with the spacing_default dimension.
 */
package ui.cart

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.cart.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartSpacingDecorationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    /**
     * The spacing_default dimension in whole pixels, which the decoration is expected to read from
     * the same resources.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_default)

    /**
     * Sets a new adapter on each call; the list is measured and laid out to 100×1000, so
     * getChildAt has a view for each position.
     */
    private fun offsets(decoration: CartSpacingDecoration, position: Int): Rect {
        // Only the size of this list is used: it sets the item count to 3.
        val items = List(3) { View(context) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = items.size
        }
        // Without this layout pass the list has no children, and getChildAt would return null.
        list.measure(0, 0); list.layout(0, 0, 100, 1000)
        val child = list.getChildAt(position)
        return Rect().also { decoration.getItemOffsets(it, child, list, RecyclerView.State()) }
    }

    @Test
    fun spacesTheTopAndBottomItemsWithTheDefaultSpacingResource() {
        // Item 0 gets spacing on top, item 2 gets it below, and item 1 gets no offsets.
        val decoration = CartSpacingDecoration(context.resources).apply { topItemPosition = 0; bottomItemPosition = 2 }
        assertEquals(spacing, decoration.spacing)
        assertEquals(Rect(0, spacing, 0, 0), offsets(decoration, 0))
        assertEquals(Rect(), offsets(decoration, 1))
        assertEquals(Rect(0, 0, 0, spacing), offsets(decoration, 2))
    }

    @Test
    fun appliesNoOffsetsWhileTheTopItemIsUnset() {
        // Even with a bottom position set, an unset top item leaves every offset at zero.
        val decoration = CartSpacingDecoration(context.resources).apply { bottomItemPosition = 0 }
        assertEquals(Rect(), offsets(decoration, 0))
    }
}
