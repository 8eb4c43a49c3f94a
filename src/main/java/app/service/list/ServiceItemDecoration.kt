/*
 * Spaces and shadows the cards of the services grid. getItemOffsets gives service items half-gap
 * padding, with full horizontal spacing on the side chosen by position parity, and gives the
 * button row its own margins. onDraw runs on API 28 and up and paints white rounded rectangles
 * with two stacked shadows behind every visible child except the button row. Both methods compare
 * the adapter's view types with ServiceScreenItem.ItemType ordinals, so the adapter must report
 * those ordinals.
 */
package app.service.list

import ru.cynetro.petrovich.R

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem
import ui.shadow.ShadowStyle

class ServiceItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    /**
     * The same radius is used for the x and y corners in drawRoundRect.
     */
    private val cornerRadius = resources.getDimension(R.dimen.service_content_list_item_corner_radius)

    private val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.service_content_list_item_horizontal_spacing)
    private val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.service_content_list_item_vertical_spacing)

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    /**
     * One RectF is reused for every child on every frame instead of being allocated per draw.
     */
    private val cardBounds = RectF()

    /**
     * onDraw draws one rounded rect per style, so the two shadows stack.
     */
    private val shadows = listOf(
        ShadowStyle(
            resources.getDimension(R.dimen.service_content_list_small_shadow_radius),
            resources.getDimension(R.dimen.service_content_list_small_shadow_radius),
            0.12f
        ),
        ShadowStyle(
            0f,
            resources.getDimension(R.dimen.service_content_list_big_shadow_radius),
            0.08f
        )
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, or a view type matching neither branch, outRect is left as it was
        // passed in.
        val counterAdapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val type = counterAdapter.getItemViewType(position)

        when (type) {
            ServiceScreenItem.ItemType.SERVICE.ordinal -> {
                outRect.top = verticalSpacing / 2
                // Even positions get the full horizontal spacing on the left and odd positions get
                // it on the right. For example, position 4 gets left = horizontalSpacing and right
                // = verticalSpacing / 2, so two neighbouring items share a gap of one
                // verticalSpacing.
                outRect.left = when (position % 2) {
                    0 -> horizontalSpacing
                    else -> verticalSpacing / 2
                }
                outRect.right = when (position % 2) {
                    1 -> horizontalSpacing
                    else -> verticalSpacing / 2
                }
                outRect.bottom = verticalSpacing / 2
            }
            ServiceScreenItem.ItemType.SERVICE_PETROVICH_BUTTON.ordinal -> {
                // The service row above already adds verticalSpacing / 2 at its bottom. With
                // horizontalSpacing 32 and verticalSpacing 16, the top is 32 - 8 = 24, and 24 + 8
                // gives a gap of 32.
                outRect.top = horizontalSpacing - verticalSpacing / 2
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = horizontalSpacing
            }
        }
    }

    // Draws rounded card shadows behind service items (API 28+ only)
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Below API 28 nothing is drawn here; ServiceViewHolder picks its card elevation at the
        // same cutoff.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        val layoutManager = parent.layoutManager

        // If no layout manager is set, the RecyclerView's own child count is used.
        val childCount = layoutManager?.childCount ?: parent.childCount

        for (childIndex in 0 until childCount) {
            val child = parent.getChildAt(childIndex)
            val position = parent.getChildAdapterPosition(child)

            parent.adapter?.let {
                val type = it.getItemViewType(position)
                // return@let skips only this child, and the loop goes on to the next one.
                if (type == ServiceScreenItem.ItemType.SERVICE_PETROVICH_BUTTON.ordinal) return@let

                // The bounds are copied from the child's current layout position, so the shadow
                // follows the card.
                with(cardBounds) {
                    top = child.top.toFloat()
                    bottom = child.bottom.toFloat()
                    left = child.left.toFloat()
                    right = child.right.toFloat()
                }

                // The paint is reused, so each style resets the shadow layer before its own
                // drawRoundRect.
                shadows.forEach { shadowStyle ->
                    shadowPaint.setShadowLayer(
                        shadowStyle.radius,
                        shadowStyle.dx,
                        shadowStyle.dy,
                        shadowStyle.color
                    )
                    canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, shadowPaint)
                }
            }
        }
    }

}
