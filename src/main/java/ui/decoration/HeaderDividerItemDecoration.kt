/*
 * Draws a horizontal divider under each RecyclerView row and reserves matching space above those
 * rows. Estimate header rows and paging load-state rows are skipped. getItemOffsets gives each
 * eligible row a top offset equal to the divider's intrinsic height. onDraw paints the divider
 * below each eligible visible child, across the parent's width between its left and right padding.
 * Both methods apply the same header and load-state checks and read the same fixed footerCount.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import paging.loadstate.PagingLoadStateViewHolder
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateBroProductsHeaderAdapter
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateServiceHeaderAdapter

class HeaderDividerItemDecoration(divider: Drawable) : RecyclerView.ItemDecoration() {

    private val divider = divider
    /**
     * With footerCount at 0, getItemOffsets excludes no trailing item and onDraw visits every
     * child. Any other value would leave out the last one.
     */
    private val footerCount = 0
    /**
     * When true, onDraw would also paint a divider along each eligible row's top edge.
     */
    private val drawTopDivider = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)
        val adapterTotalCount = parent.adapter?.itemCount ?: 0

        if (!viewHolder.isHeader() && !viewHolder.isLoadState() && position < adapterTotalCount - (if (footerCount != 0) 1 else 0)) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // This is the index of the last visible child: for example, 5 children with footerCount 0
        // give indices 0..4. With no children, the range 0..-1 is empty.
        val lastPosition = (parent.layoutManager?.childCount ?: parent.childCount) - (footerCount + 1)

        for (i in 0..lastPosition) {
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view)

            if (viewHolder.isHeader() || viewHolder.isLoadState()) {
                continue
            }

            val params = view.layoutParams as RecyclerView.LayoutParams

            var top: Int
            var bottom: Int
            if (drawTopDivider) {
                top = view.top
                bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }

            // The divider starts just below the view's bottom margin. That space is the top offset
            // getItemOffsets gave the following row, when that row is eligible.
            top = view.bottom + params.bottomMargin
            bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    /**
     * Header rows are recognized only by the two estimate header view holder types.
     */
    private fun RecyclerView.ViewHolder.isHeader(): Boolean {
        return this is EstimateBroProductsHeaderAdapter.EstimateBroProductsHeaderViewHolder ||
                this is EstimateServiceHeaderAdapter.EstimateServiceHeaderViewHolder
    }

    private fun RecyclerView.ViewHolder.isLoadState(): Boolean {
        return this is PagingLoadStateViewHolder
    }
}
