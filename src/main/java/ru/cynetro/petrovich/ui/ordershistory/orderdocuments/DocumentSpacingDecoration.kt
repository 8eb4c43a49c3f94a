/*
 * Item decoration that converts dp offsets to pixels with the screen density and applies them to
 * every row.
 */
package ru.cynetro.petrovich.ui.ordershistory.orderdocuments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the documents' rows, in dp: [vertical] between rows, [horizontal] at both sides. */
class DocumentSpacingDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        outRect.left = (horizontal * density).toInt()
        outRect.right = (horizontal * density).toInt()
        // The first row gets no top offset, so the list starts flush; for example, vertical 8 at
        // density 2.0 gives 16 px above each later row.
        outRect.top = if (position == 0) 0 else (vertical * density).toInt()
    }
}
