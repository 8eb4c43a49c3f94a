/*
 * Adds spacing around grid items whose view type is in viewTypes and leaves other items without
 * offsets. It derives items per row from a fixed total of 2 and the item's span size, reads the
 * span index from the layout params and caches the manager's span count on first use. A span count
 * of 1 puts the per-column share on left and right. Any other count puts it on top and bottom.
 * includeEdge adds outer gaps as well, and isVertical only suppresses two top offsets.
 */
package cart.viewpager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val isVertical: Boolean,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * Fixed divisor for itemsInRow, independent of the manager's real span count.
     */
    private val totalSpan = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildLayoutPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanSize = layoutManager?.spanSizeLookup?.getSpanSize(itemPosition) ?: 1

        // Example: span size 1 gives 2 items per row, and span size 2 gives 1.
        val itemsInRow = totalSpan / spanSize
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        // The span count is read once and reused, so later changes to it are not picked up.
        if (cachedSpanCount == -1) {
            if (parent.layoutManager is GridLayoutManager) {
                cachedSpanCount = (parent.layoutManager as GridLayoutManager).spanCount
            } else {
                throw IllegalStateException("GridSpacingItemDecoration can only be used with a GridLayoutManager.")
            }
        }

        val adapterPosition = parent.getChildLayoutPosition(view)
        val viewType = parent.adapter?.getItemViewType(adapterPosition) ?: -1

        if (viewTypes.contains(viewType)) {
            if (includeEdge) {
                if (cachedSpanCount == 1) {
                    outRect.left = spacing - spanIndex * spacing / itemsInRow
                } else {
                    if (spanIndex == 0) {
                        if (!isVertical) {
                            outRect.top = spacing - spanIndex * spacing / itemsInRow
                        }
                    } else {
                        outRect.top = spacing - spanIndex * spacing / itemsInRow
                    }
                }

                if (cachedSpanCount == 1) {
                    outRect.right = (spanIndex + 1) * spacing / itemsInRow
                } else {
                    outRect.bottom = (spanIndex + 1) * spacing / itemsInRow
                }

                // Items whose position is below itemsInRow form the first row and get the full
                // leading gap.
                if (itemPosition < itemsInRow) {
                    if (cachedSpanCount == 1) {
                        if (!isVertical) {
                            outRect.top = spacing
                        }
                    } else {
                        outRect.left = spacing
                    }
                }

                // The trailing gap is set on every matching item, not only on the last row.
                if (cachedSpanCount == 1) {
                    outRect.bottom =  spacing
                } else {
                    outRect.right =  spacing
                }
            } else {
                if (cachedSpanCount == 1) {
                    // Without edges, spacing 16 and 2 per row: index 0 gets 0 and 8, index 1 gets
                    // 8 and 0, so the outer sides stay flush.
                    outRect.left = spanIndex * spacing / itemsInRow
                } else {
                    outRect.top = spanIndex * spacing / itemsInRow
                }

                if (cachedSpanCount == 1) {
                    outRect.right = spacing - (spanIndex + 1) * spacing / itemsInRow
                } else {
                    outRect.bottom = spacing - (spanIndex + 1) * spacing / itemsInRow
                }

                // Every row after the first gets a full leading gap.
                if (itemPosition >= itemsInRow) {
                    if (cachedSpanCount == 1) {
                        outRect.top = spacing
                    } else {
                        outRect.left = spacing
                    }
                }
            }
        }
    }

    /**
     * -1 means the span count has not been read yet.
     */
    private var cachedSpanCount = -1
}
