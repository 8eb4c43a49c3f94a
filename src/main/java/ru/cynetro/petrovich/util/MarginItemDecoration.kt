package ru.cynetro.petrovich.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same margin, from a dimension, around each item of a list. */
class MarginItemDecoration(private val marginResId: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = view.resources.getDimensionPixelSize(marginResId)
        outRect.set(margin, margin, margin, margin)
    }
}
