/*
 * Draws a translucent dark overlay over the whole view, cuts a transparent hole where the search
 * area lies, and swallows every touch. onMeasure copies the measured size into bounds, and
 * setSearchRect stores the hole. onDraw then paints the overlay and clears the hole.
 */
package ru.cynetro.petrovich.orders.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

@SuppressLint("ClickableViewAccessibility")
class OrdersOnboardingBackgroundView(context: Context, attrs: AttributeSet?) :
  View(
    context, attrs, 0
  ) {

  private val bounds: Rect = Rect()

  private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    .apply {
      color = ContextCompat.getColor(context, ru.cynetro.petrovich.commonui.R.color.black_alpha_60)
    }

  private val searchArea = RectF()
  private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    .apply {
      color = Color.TRANSPARENT
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

  init {
    // CLEAR needs an offscreen layer so that it erases only this view's own pixels; with a
    // software layer, whatever lies beneath shows through the hole.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
    setOnTouchListener { _, _ -> true } // do not let any touch events propagate down the views
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRect(bounds, overlayPaint)
    // Drawn after the overlay so that CLEAR erases the overlay inside searchArea; an empty rect
    // clears nothing.
    canvas.drawRect(searchArea, clearPaint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
    val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
    // The overlay rect follows the measured size, so a 1080x1920 measure gives bounds 0,0 to
    // 1080,1920.
    bounds.set(0, 0, w, h)
    setMeasuredDimension(w, h)
  }

  fun setSearchRect(rect: Rect) {
    searchArea.set(rect)
  }
}
