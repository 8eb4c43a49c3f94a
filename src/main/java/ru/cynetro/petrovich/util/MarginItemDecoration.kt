package ru.cynetro.petrovich.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins, from dimensions, around each item of a list: the same one on every side, or one per
 * side (0 for none), where [skipFirst] leaves the first item without them and [skipPosition]
 * (-1 for none) one more item.
 */
class MarginItemDecoration(
    private val leftResId: Int,
    private val topResId: Int,
    private val rightResId: Int,
    private val bottomResId: Int,
    private val skipFirst: Boolean,
    private val skipPosition: Int
) : RecyclerView.ItemDecoration() {

    constructor(marginResId: Int) : this(marginResId, marginResId, marginResId, marginResId, false, -1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if ((skipFirst && position == 0) || (skipPosition != -1 && position == skipPosition)) return
        outRect.set(size(view, leftResId), size(view, topResId), size(view, rightResId), size(view, bottomResId))
    }

    private fun size(view: View, resId: Int) = if (resId == 0) 0 else view.resources.getDimensionPixelSize(resId)
}
