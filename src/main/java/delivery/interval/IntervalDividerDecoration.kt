/*
 * Draws two horizontal divider lines across a RecyclerView, centered vertically around its middle.
 */
package delivery.interval

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R

class IntervalDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorDivider)
        strokeWidth = context.resources.getDimension(R.dimen.dimen1)
    }

    /**
     * This is the gap between the two lines, not the thickness of a line. Thickness comes from the
     * paint's strokeWidth.
     */
    private val dividerHeight = context.resources.getDimension(R.dimen.dimen8)

    // Draws two horizontal lines around the vertical center of the list.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // Nothing is drawn when there is no adapter or the list is empty.
        if (adapter.itemCount < 1) return
        // For example, with a height of 400 and a gap of 16, the lines are drawn at 192 and 208
        // and span from 0 to the full width.
        val parentHeightCenter = (parent.height / 2).toFloat()
        val topLineCoordinate = parentHeightCenter - dividerHeight / 2
        val bottomLineCoordinate = parentHeightCenter + dividerHeight / 2
        val right = parent.width.toFloat()
        c.drawLine(0f, topLineCoordinate, right, topLineCoordinate, dividerPaint)
        c.drawLine(0f, bottomLineCoordinate, right, bottomLineCoordinate, dividerPaint)
    }
}
