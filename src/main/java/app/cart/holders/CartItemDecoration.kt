/*
 * Paints a one-line divider at the bottom edge of cart rows, under the item views. onDraw walks
 * only the currently attached children, maps each to its adapter position and compares adapter
 * view types with two sets of CartScreenItemType ordinals. The row itself must be a product type,
 * and the following adapter position must exist and must not be a header type. The paint and inset
 * are resolved from resources once, when the decoration is built.
 */
package app.cart.holders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.CartScreenItemType

// Draws a divider under product rows, except when the next row is a section header.
class CartItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalInset = context.resources.getDimensionPixelOffset(R.dimen.margin_medium)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_20_220_100)

        strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.divider_height_1).toFloat()
    }

    /**
     * These sets hold enum ordinals, so they match only if the adapter reports a row's view type
     * as that ordinal.
     */
    private val productItemTypes = setOf(
        CartScreenItemType.PRODUCT_ABSENT.ordinal,
        CartScreenItemType.PRODUCT_AVAILABLE.ordinal,
    )

    private val headerItemTypes = setOf(
        CartScreenItemType.ABSENT_HEADER.ordinal,
        CartScreenItemType.AVAILABLE_HEADER.ordinal,
        CartScreenItemType.CAMPAIGNS_HEADER.ordinal,
    )

    override fun onDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        state: RecyclerView.State,
    ) {
        val childCount = recyclerView.childCount
        val adapter = recyclerView.adapter ?: return
        val itemCount = adapter.getItemCount()

        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)

            val layoutHeight = child.layoutParams.height

            // Rows whose layout params give an explicit height of 0 get no divider; WRAP_CONTENT
            // (-2) and MATCH_PARENT (-1) pass this check.
            if (layoutHeight != 0) {
                val adapterPosition = recyclerView.getChildAdapterPosition(child)

                // Children that report NO_POSITION are skipped before any view type lookup.
                if (adapterPosition != RecyclerView.NO_POSITION &&
                    productItemTypes.contains(adapter.getItemViewType(adapterPosition))
                ) {

                    val nextIndex = recyclerView.getChildAdapterPosition(child) + 1

                    // The last adapter item never gets a divider: with itemCount 5, the product at
                    // position 4 gives nextIndex 5, which fails this check.
                    if (nextIndex < itemCount &&
                        !headerItemTypes.contains(adapter.getItemViewType(nextIndex))
                    ) {

                        // The line spans the list's inner width less the inset on both sides:
                        // width 1080, no padding and inset 32 give 32 to 1048.
                        val startX = (recyclerView.paddingLeft + horizontalInset)
                            .toFloat()

                        val y = child.bottom.toFloat()

                        val stopX = (recyclerView.width - recyclerView.paddingRight - horizontalInset)
                            .toFloat()

                        canvas.drawLine(
                            startX,
                            y,
                            stopX,
                            y,
                            dividerPaint,
                        )
                    }
                }
            }
        }
    }
}
