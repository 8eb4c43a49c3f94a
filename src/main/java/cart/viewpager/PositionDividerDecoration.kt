/*
 * Draws a drawable divider below each row from adapter position startPosition on, and reserves the
 * divider's height as top space on the rows after it. getItemOffsets works from adapter positions
 * and the item count, while onDraw walks children by index, so the two are computed independently.
 * With showHeader, the startPosition row also gets a divider on its own top edge.
 */
package cart.viewpager

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PositionDividerDecoration(
    private val startPosition: Int,
    private val spanCount: Int,
    private val drawable: Drawable,
    private val showHeader: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: startPosition 2, itemCount 10 and spanCount 2 give top space to positions 3 to
        // 8; with spanCount 1 the range reaches 9.
        if (position in (startPosition + 1) until itemCount - (if (spanCount > 1) 1 else 0)) {
            outRect.top = drawable.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.layoutManager?.itemCount ?: parent.childCount
        // The range stops spanCount+1 below the count, so a count of 5 with spanCount 1 visits
        // indices 0 to 3.
        for (i in 0..childCount - (spanCount + 1)) {
            val view = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(view) >= startPosition) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                if (showHeader && parent.getChildAdapterPosition(view) == startPosition) {
                    val top = view.top
                    drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
                // The bottom margin is added so the divider starts below the row's margin rather
                // than inside it.
                val top = view.bottom + params.bottomMargin
                drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
    }
}
