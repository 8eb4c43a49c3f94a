/*
 * Draws a white arrow pointing down: a vertical shaft through the horizontal centre and two wings
 * from the bottom tip out to the left and right edges. Its width is fixed by a dimension resource,
 * and its height follows the layout.
 */
package ru.cynetro.petrovich.navigation.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.cynetro.petrovich.navigation.R

class OnboardingArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val arrowWidth: Int
    private val arrowWingLength: Float
    private val paint: Paint

    init {
        val arrowBodyWidth = resources.getDimension(R.dimen.onboarding_arrow_body_width)
        arrowWidth = resources.getDimensionPixelOffset(R.dimen.onboarding_arrow_width)
        arrowWingLength = resources.getDimension(R.dimen.onboarding_arrow_wing_length)
        paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arrowBodyWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val x = width.toFloat() / 2
        val y = height.toFloat()

        // For width 40, height 100 and wing length 20, the shaft runs from 20,0 to 20,100 and the
        // wings end at 0,80 and 40,80.
        canvas.drawLine(x, 0f, x, y, paint)
        canvas.drawLine(x, y, 0f, y - arrowWingLength, paint)
        canvas.drawLine(x, y, width.toFloat(), y - arrowWingLength, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = suggestedMinimumHeight
        val height = getDefaultSize(desiredHeight, heightMeasureSpec)
        // The width spec is ignored, and the height falls back to the suggested minimum only when
        // it is unspecified.
        setMeasuredDimension(arrowWidth, height)
    }
}
