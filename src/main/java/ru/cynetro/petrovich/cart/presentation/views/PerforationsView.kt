/*
 * Draws one vertical column of evenly spaced white dots. The view is exactly one dot diameter wide
 * and takes its height from the parent's measure spec. onDraw spreads the dots so the first starts
 * at the top edge and the last ends at the bottom.
 */
package ru.cynetro.petrovich.cart.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.cynetro.petrovich.cart.R

class PerforationsView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val dotDiameter = context.resources.getDimension(R.dimen.space_2dp)

    private val dotRadius = dotDiameter / 2

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = suggestedMinimumHeight
        val resolvedHeight = getDefaultSize(desiredHeight, heightMeasureSpec)
        // The width ignores widthMeasureSpec and is always the dot diameter.
        setMeasuredDimension(dotDiameter.toInt(), resolvedHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: height 100 and diameter 2 give (98 / 4) = 24 dots and a gap of (100 - 48) / 23
        // ≈ 2.26. The last centre is then at 1 + 23 × 4.26 ≈ 99, which is one radius above the
        // bottom.
        val dotsCount = ((height - dotDiameter) / (2 * dotDiameter)).toInt()
        val space = (height - dotsCount * dotDiameter) / (dotsCount - 1)
        var prevY = dotRadius
        for (i in 0 until dotsCount) {
            canvas.drawCircle(dotRadius, prevY, dotRadius, paint)
            prevY += (dotDiameter + space)
        }
    }

}
