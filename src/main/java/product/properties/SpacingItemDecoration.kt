/*
 * Spaces product property rows apart and draws a gray divider line in the gap above every row
 * except the first. Offsets and drawing share topSpacing and dividerHeight, so changing one
 * dimension moves both the gap and the line together.
 */
package product.properties

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topSpacing = context.resources.getDimensionPixelSize(R.dimen.product_properties_top_spacing)
    private val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.common_spacing)
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.minimal_spacing)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.borderGray)
        strokeWidth = dividerHeight.toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, the method returns early and every offset stays zero.
        val adapter = parent.adapter ?: return
        val isLastPosition = position == adapter.itemCount - 1
        val topSpace = topSpacing
        // With topSpacing 16 and dividerHeight 2, the first row gets top 0 and bottom 16, middle
        // rows get top 18 and bottom 16, and the last row gets top 18 and bottom 0, giving 34 px
        // between rows.
        if (position != 0) outRect.top = topSpace + dividerHeight
        if (!isLastPosition) outRect.bottom = topSpace
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position are skipped, and the first row has no gap above
            // it, so it gets no line.
            if (position != RecyclerView.NO_POSITION && position != 0) {
                val left = parent.paddingLeft + horizontalPadding
                val right = parent.width - parent.paddingRight - horizontalPadding
                // With 16 and 2, the line sits 18 px above this row and 16 px below the previous
                // one, inside the 34 px gap.
                val bottom = view.top.toFloat() - topSpacing - dividerHeight
                canvas.drawLine(left.toFloat(), bottom, right.toFloat(), bottom, dividerPaint)
            }
        }
    }
}
