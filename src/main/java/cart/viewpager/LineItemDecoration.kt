/*
 * Draws a horizontal line over the bottom edge of each visible RecyclerView row whose adapter view
 * type is in viewTypes. It only paints in onDrawOver and reserves no space, so the line lies on
 * top of the rows' content.
 */
package cart.viewpager

import ru.cynetro.petrovich.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class LineItemDecoration(
    context: Context,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {
    /**
     * Extra inset on each side beyond the RecyclerView padding, so the line spans the width minus
     * both paddings minus two margins.
     */
    private val margin: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_56)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_default)
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.divider_default).toFloat()
    }

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val childCount = recyclerView.childCount
        for (childPosition in 0 until childCount) {
            val view = recyclerView.getChildAt(childPosition)
            // Falls back to -1 when no adapter is attached, which matches only if viewTypes
            // contains -1.
            val type = recyclerView.adapter?.getItemViewType(recyclerView.getChildAdapterPosition(view)) ?: -1
            if (viewTypes.contains(type)) {
                // Skip if view is empty
                if (view.layoutParams.height == 0) continue
                val left = recyclerView.paddingLeft + margin
                // The line sits exactly on the row's bottom edge, shared with the next row's top.
                val bottom = view.bottom.toFloat()
                val right = recyclerView.width - recyclerView.paddingRight - margin
                canvas.drawLine(left.toFloat(), bottom, right.toFloat(), bottom, paint)
            }
        }
    }
}
