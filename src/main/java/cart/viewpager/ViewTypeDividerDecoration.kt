/*
 * Draws a drawable divider under each laid-out row whose adapter view type is in viewTypes, and
 * reserves the divider's height as top space on such rows. Rows are picked by type alone, except
 * that in a multi-column grid the last adapter position gets no offset. With showHeader, each
 * matching row also gets a divider on its own top edge.
 */
package cart.viewpager

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewTypeDividerDecoration(
    private val drawable: Drawable,
    private val showHeader: Boolean = false,
    private val spanCount: Int,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A row on its way out of a changed list has no position any more: it gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val type = parent.adapter?.getItemViewType(position) ?: -1
        val itemCount = parent.adapter?.itemCount ?: 0
        if (viewTypes.contains(type)) {
            // Example: itemCount 6 and spanCount 3 give top space to positions 0 to 4; with
            // spanCount 1, position 5 gets it too.
            if (position < itemCount - (if (spanCount > 1) 1 else 0)) {
                outRect.top = drawable.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Skips the last spanCount children: with 8 children and spanCount 2, indices 0 to 5 are
        // drawn.
        for (i in 0..childCount - (spanCount + 1)) {
            val view = parent.getChildAt(i)
            // -1 stands for no adapter and matches only if viewTypes holds -1.
            val type = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view)) ?: -1
            if (type in viewTypes) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                if (showHeader && viewTypes.contains(type)) {
                    val top = view.top
                    drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
                val top = view.bottom + params.bottomMargin
                drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
    }
}
