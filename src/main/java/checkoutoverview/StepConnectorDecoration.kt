/*
 * Draws a dashed vertical connector at a fixed x between adjacent overview-step rows of a
 * CheckoutOverviewAdapter list, beneath the items. onDraw goes through the attached children in
 * order. It draws a segment from the list top into the first visible step when the item before it
 * is also a step, a segment between each pair of consecutive steps, and a segment from the last
 * visible step down to parent.bottom when the next adapter item is a step. Each segment leads into
 * a step, and that step's isStepEnabled picks the colour.
 */
package checkoutoverview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutOverviewAdapter

/**
 * Draws connecting dashed lines between overview steps.
 * Each segment gets an active or inactive color based on its following step's enabled state.
 */
class StepConnectorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * All sizes are read once, in pixels, from dimension resources when the decoration is created.
     */
    private val dashLength = context.resources.getDimension(R.dimen.step_connector_dash_length)
    private val topOffset = context.resources.getDimension(R.dimen.step_connector_top_offset)
    private val bottomOffset = context.resources.getDimension(R.dimen.step_connector_bottom_offset)
    private val lineX = context.resources.getDimension(R.dimen.step_connector_line_x)
    private val itemSpacing = context.resources.getDimension(R.dimen.step_item_spacing)

    private val activeColor = ContextCompat.getColor(context, R.color.cmOrange)
    private val inactiveColor = ContextCompat.getColor(context, R.color.cmTextHelper)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = context.resources.getDimension(R.dimen.line_width)
        // Dashes and gaps are both dashLength long, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
        style = Paint.Style.STROKE
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount == 0) return

        // Nothing is drawn when no children are attached or when the adapter is not a
        // CheckoutOverviewAdapter.
        val adapter = (parent.adapter as? CheckoutOverviewAdapter) ?: return
        val stepType = CheckoutOverviewItem.ItemType.OVERVIEW_STEP.ordinal

        // Draw the segment above the first visible step (if applicable)
        val firstChild = parent.getChildAt(0)
        val firstPos = parent.getChildAdapterPosition(firstChild)
        // Position 0 has nothing above it. NO_POSITION (-1) also fails this check.
        if (firstPos > 0) {
            val aboveType = adapter.getItemViewType(firstPos)
            val prevType = adapter.getItemViewType(firstPos - 1)
            // Despite its name, aboveType is the type of the first visible item itself. For
            // example, with firstPos 3, the segment is drawn only if items 2 and 3 are both steps.
            if (aboveType == prevType && aboveType == stepType) {
                val startY = 0f
                // For example, firstChild.top 20, topOffset 8 and bottomOffset 4 give endY 16.
                val endY = firstChild.top - topOffset + bottomOffset
                drawSegment(c, startY, endY, adapter.isStepEnabled(firstPos))
            }
        }

        // Draw segments between consecutive steps
        for (i in 0 until childCount - 1) {
            val topChild = parent.getChildAt(i)
            val topPos = parent.getChildAdapterPosition(topChild)
            if (topPos == RecyclerView.NO_POSITION) continue
            val bottomChild = parent.getChildAt(i + 1)
            // The next type is read at adapter position topPos + 1, while the segment's end comes
            // from the next attached child. This relies on attached children being in adapter
            // order.
            val nextType = adapter.getItemViewType(topPos + 1)
            val topType = adapter.getItemViewType(topPos)

            if (topType == nextType && topType == stepType) {
                // For example, topChild.top 100, topOffset 8, itemSpacing 40 and bottomOffset 4
                // give startY 152. A bottomChild.top of 200 gives endY 196.
                val startY = topChild.top + topOffset + itemSpacing + bottomOffset
                val endY = bottomChild.top - topOffset + bottomOffset
                drawSegment(c, startY, endY, adapter.isStepEnabled(topPos + 1))
            }
        }

        // Draw the segment after the last visible step (if applicable)
        val lastIndex = childCount - 1
        val lastChild = parent.getChildAt(lastIndex)
        val lastPos = parent.getChildAdapterPosition(lastChild)
        // The last child must have a real position with at least one adapter item after it, so
        // lastPos + 1 is in range.
        if (lastPos != RecyclerView.NO_POSITION && lastPos < adapter.itemCount - 1) {
            val belowType = adapter.getItemViewType(lastPos)
            val below = adapter.getItemViewType(lastPos + 1)
            if (belowType == below && belowType == stepType) {
                val startY = lastChild.top + topOffset + itemSpacing + bottomOffset
                val endY = parent.bottom.toFloat()
                drawSegment(c, startY, endY, adapter.isStepEnabled(lastPos + 1))
            }
        }
    }

    private fun drawSegment(c: Canvas, startY: Float, endY: Float, enabled: Boolean) {
        // One paint is shared by all segments, so its colour is reset on every call. The path is
        // rebuilt each time as a single vertical line.
        linePaint.color = if (enabled) activeColor else inactiveColor
        val path = Path().apply {
            moveTo(lineX, startY)
            lineTo(lineX, endY)
        }
        c.drawPath(path, linePaint)
    }
}
