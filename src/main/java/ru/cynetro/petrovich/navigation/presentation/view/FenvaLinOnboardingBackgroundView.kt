/*
 * Draws a dark translucent overlay across the whole view and cuts two transparent holes in it, a
 * circle at the marker point and the warehouse title rectangle, so the content underneath shows
 * through. Callers place the holes through the two setters, and the new values appear on the next
 * draw. The view consumes every touch, so views beneath it get no input.
 */
package ru.cynetro.petrovich.navigation.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.cynetro.petrovich.navigation.R

@SuppressLint("ClickableViewAccessibility")
class FenvaLinOnboardingBackgroundView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.transp90black)
    }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val bounds = Rect()
    private val markerPoint = PointF()
    private val titleRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order matters: the overlay fills the bounds first and the CLEAR paint then erases
        // pixels inside it, whereas holes drawn before the overlay would be painted over.
        canvas.drawRect(bounds, overlayPaint)
        val radius = resources.getDimension(R.dimen.onboarding_marker_radius)
        canvas.drawCircle(markerPoint.x, markerPoint.y, radius, clearPaint)
        canvas.drawRect(titleRect, clearPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bounds mirror the measured size; for example, an exact 1080 by 1920 spec gives a rect
        // from 0,0 to 1080,1920.
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        bounds.set(0, 0, width, height)
        setMeasuredDimension(width, height)
    }

    fun setMarkerPoint(point: PointF) {
        markerPoint.set(point)
    }

    fun setWarehouseTitleRect(rect: Rect) {
        titleRect.set(rect)
    }

    init {
        // Software layer lets the CLEAR xfermode cut holes through the overlay
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setOnTouchListener { _, _ -> true }
    }

}
