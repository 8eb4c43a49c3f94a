/*
 * Draws a divider drawable under each visible child and reserves space for it with a top offset on
 * items after firstIndex. Both sides are inset by intrinsicInset, scaled by multipliers from the
 * adapter when it implements InsetProvider.
 */
package category

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decoration to add dividers to a RecyclerView.
 * @param drawable Drawable divider image.
 * @param intrinsicInset A default inset to apply on both sides.
 */
class DividerItemDecoration(
    val drawable: Drawable,
    private val intrinsicInset: Int
) : RecyclerView.ItemDecoration() {

    /**
     * These stay fixed, so the offset check reduces to position > 0 and position < itemCount.
     */
    private val showTopDivider = false
    private val firstIndex = 0
    private val trailingCount = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Views with no adapter position give -1, which fails the check and gets no offset.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        /**
         * Set offset [outRect] if this view comes after [firstIndex] and is not a trailing item.
         */
        if (position > firstIndex && position < itemCount - if (trailingCount != 0) 1 else 0) {
            outRect.top = drawable.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width

        val childCount = parent.layoutManager?.childCount ?: parent.childCount
        // With trailingCount 0, this covers every child, and it is empty when there are none.
        for (i in 0..(childCount - (1 + trailingCount))) {
            val child = parent.getChildAt(i)
            // Each child's tag must hold an Int; it is the position passed to InsetProvider.
            val itemPosition = child.tag as Int
            // Without an InsetProvider the multiplier is 1, so the inset equals intrinsicInset.
            val leftInset = (parent.adapter as? InsetProvider)?.getLeftInset(itemPosition) ?: 1
            val rightInset = (parent.adapter as? InsetProvider)?.getRightInset(itemPosition) ?: 1
            if (parent.getChildAdapterPosition(child) < firstIndex) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // add a divider at the beginning of the list
            if (showTopDivider && parent.getChildAdapterPosition(child) == firstIndex) {
                val top = child.top
                drawable.setBounds(
                    intrinsicInset * leftInset,
                    top,
                    right - intrinsicInset * rightInset,
                    top + drawable.intrinsicHeight
                )
                drawable.draw(c)
            }

            // For example, with bottom 200, margin 8 and height 2, the divider spans 208 to 210;
            // with width 1080 and inset 16 it spans 16 to 1064.
            val top = child.bottom + params.bottomMargin
            drawable.setBounds(
                intrinsicInset * leftInset,
                top,
                right - intrinsicInset * rightInset,
                top + drawable.intrinsicHeight
            )
            drawable.draw(c)
        }
    }
}
