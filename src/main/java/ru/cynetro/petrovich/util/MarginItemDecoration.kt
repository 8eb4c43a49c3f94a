package ru.cynetro.petrovich.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins, from dimensions, around each item of a list: the same one on every side, or one per
 * side (0 for none); without [includeEdge] the first item goes without them, and [skipPosition]
 * (-1 for none) names one more item that does.
 */
class MarginItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val includeEdge: Boolean = true,
    private val skipPosition: Int = -1
) : RecyclerView.ItemDecoration() {

    constructor(marginResId: Int) : this(marginResId, marginResId, marginResId, marginResId, true, -1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if ((!includeEdge && position == 0) || (skipPosition != -1 && position == skipPosition)) return
        outRect.set(size(view, left), size(view, top), size(view, right), size(view, bottom))
    }

    private fun size(view: View, resId: Int) = if (resId == 0) 0 else view.resources.getDimensionPixelSize(resId)
}
