/*
 * Gives RecyclerView items the same gap along the scroll axis and optional padding across it,
 * choosing the axis from the layout manager's orientation.
 */
package cart.viewpager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacingPx between neighbouring items; the list's outer edges get it only where enabled.
 */
class SpacingItemDecoration(
    private val spacingPx: Int,
    private val enableTopSpacing: Boolean,
    private val enableBottomSpacing: Boolean,
    private val enableStartSpacing: Boolean,
    private val enableEndSpacing: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Example, vertical list with spacingPx 8, three items, top off and bottom on: item 0 gets top
     * 0, item 1 gets top 8, and item 2 gets top 8 and bottom 8.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, keeps the offsets
        // RecyclerView reset before this call.
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        // Any layout manager other than a LinearLayoutManager, or none at all, counts as vertical.
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        if (vertical) {
            outRect.top = if (position > 0 || enableTopSpacing) spacingPx else 0
            outRect.bottom = if (last && enableBottomSpacing) spacingPx else 0
            // Start maps to left and end to right whatever the layout direction, and these apply
            // to every item.
            outRect.left = if (enableStartSpacing) spacingPx else 0
            outRect.right = if (enableEndSpacing) spacingPx else 0
        } else {
            outRect.left = if (position > 0 || enableStartSpacing) spacingPx else 0
            outRect.right = if (last && enableEndSpacing) spacingPx else 0
            outRect.top = if (enableTopSpacing) spacingPx else 0
            outRect.bottom = if (enableBottomSpacing) spacingPx else 0
        }
    }
}
