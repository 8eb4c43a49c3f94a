/*
 * Draws a divider below RecyclerView rows whose view type is in viewTypes, and reserves the
 * divider's height above such rows. getItemOffsets and onDraw both look up the view type through
 * the adapter for the child's position, and treat a missing adapter as type -1. In onDraw, the
 * left inset is paddingMedium multiplied by a value read from a SwipeLayout's Int tag. The right
 * edge depends on that multiplier and on whether the row uses the estimate stage layout.
 */
package ui.decoration

import ru.cynetro.petrovich.R

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout

class ViewTypeDividerItemDecoration(divider: Drawable, viewTypes: List<Int>) :
    RecyclerView.ItemDecoration() {

    private val divider = divider
    private val startPosition = 0
    private val footerCount = 0
    private val viewTypes = viewTypes

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(position) ?: -1
        val adapterTotalCount = parent.adapter?.itemCount ?: 0

        // The condition position > startPosition gives the first item (position 0) no offset.
        // onDraw uses >= instead, so it still draws a divider under that item.
        if (viewTypes.contains(viewType) && position > startPosition && position < adapterTotalCount - (if (footerCount != 0) 1 else 0)) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val mediumPadding = parent.resources.getDimensionPixelSize(R.dimen.paddingMedium)
        val lastPosition = (parent.layoutManager?.childCount ?: parent.childCount) - (footerCount + 1)

        for (i in 0..lastPosition) {
            val view = parent.getChildAt(i)
            val viewType = parent.adapter?.getItemViewType(
                parent.getChildAdapterPosition(view)
            ) ?: -1

            if (viewTypes.contains(viewType) && parent.getChildAdapterPosition(view) >= startPosition) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                val top = view.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                // Example: a SwipeLayout tagged 2, with paddingMedium at 16px, gets a left edge of
                // 32. A tag that is not an Int, or a view that is not a SwipeLayout, uses a
                // multiplier of 1.
                val divideMultiplier = if (view is SwipeLayout) {
                    (view.tag as? Int) ?: 1
                } else {
                    1
                }

                val left = mediumPadding * divideMultiplier
                // For a non-stage row with a multiplier other than 1, right becomes -16 when
                // paddingMedium is 16. The divider's right end is then parent.width + 16. In every
                // other case it ends at the parent's width minus paddingRight.
                val right = if (divideMultiplier != 1 && viewType != R.layout.item_estimate_stage ) {
                    -1 * mediumPadding
                } else {
                    parent.paddingRight
                }

                divider.setBounds(
                    left,
                    top,
                    parent.width - right,
                    bottom
                )

                divider.draw(canvas)
            }
        }
    }
}
