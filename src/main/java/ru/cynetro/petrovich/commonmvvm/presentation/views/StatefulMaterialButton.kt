/*
 * Shows a spinning arc inside a Material button while it is loading, and hides its icon and text
 * and disables it until loading ends. An endless animator changes the start and sweep angles, and
 * onDraw reads them. setLoading is the one switch that starts or cancels the animator and swaps
 * the icon, text and enabled state. Colors come from XML attributes, with theme values as
 * fallback. The text to restore is captured on attach or through setButtonText.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.ui.extensions.themeAttr
import ru.cynetro.petrovich.commonmvvm.R
import util.result.Result2

class StatefulMaterialButton(context: Context, attributeSet: AttributeSet?) :
    MaterialButton(context, attributeSet) {

    /**
     * The value runs 0 to 1 to 2 every 1500 ms. Below 1, each frame widens the arc and rotates it
     * by 5 degrees. Above 1, the arc narrows while still rotating, so over one cycle the sweep
     * grows and then shrinks back by roughly the same amount. A frame that arrives after loading
     * was turned off cancels the animator itself.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f, 2f).apply {
        addUpdateListener { anim ->
            if (!loading) {
                anim.cancel()
                return@addUpdateListener
            }

            val value = anim.animatedValue as Float

            if (value > 0 && value < 1) {
                sweepAngle += 5.0f
                startAngle += 5.0f
            }

            if (value > 1 && value < 2) {
                sweepAngle -= 5.0f
                startAngle += 5.0f
            }

            invalidate()
        }

        duration = 1500
        repeatCount = ValueAnimator.INFINITE
    }

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.info)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.default_stroke)
            .toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val rectF = RectF()
    /**
     * This is the icon the superclass set from XML, read at the end of init and put back when
     * loading ends.
     */
    private val originalIcon: Drawable?
    private var originalText: CharSequence = ""
    private var startAngle = 0f
    private var sweepAngle = 20.0f
    private var loading = false
    /**
     * The color is stored directly in the arc paint, so a change shows on the next draw.
     */
    var progressColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    init {
        if (attributeSet != null) {
            val defaultProgressColor = context.themeAttr(
                R.attr.colorInfo,
                ContextCompat.getColor(context, R.color.info)
            )
            val defaultBackgroundColor = context.themeAttr(
                R.attr.backgroundTintColor,
                ContextCompat.getColor(context, R.color.white)
            )

            val progressColor: Int
            val backgroundColor: Int

            // Index 0 is read as the background color and index 1 as the progress color. A result
            // of -1 means the attribute is absent, and the theme default is used. The typed array
            // is recycled even if reading throws.
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.StatefulMaterialButton, 0, 0).apply {
                try {
                    progressColor =
                        getColor(1, -1).takeIf { it != -1 }
                            ?: defaultProgressColor
                    backgroundColor =
                        getColor(0, -1).takeIf { it != -1 }
                            ?: defaultBackgroundColor
                } finally {
                    recycle()
                }
            }

            this.progressColor = progressColor
            setBackgroundColor(backgroundColor)
        }

        originalIcon = icon
    }

    fun applyResult(result: Result2<*>) {
        when (result) {
            is Result2.Partial -> setLoading(true)
            else -> setLoading(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Text set before attach, including text from XML, becomes the text restored after
        // loading.
        originalText = text
    }

    override fun onDraw(canvas: Canvas) {
        if (loading) {
            // The radius is a quarter of the height. A 200x48 button gives radius 12 centred at
            // (100, 24), so the arc bounds span 88..112 by 12..36.
            val circleSize = (measuredHeight / 4).toFloat()
            val centerX = measuredWidth / 2
            val centerY = measuredHeight / 2

            rectF.left = centerX - circleSize
            rectF.top = centerY - circleSize
            rectF.right = centerX + circleSize
            rectF.bottom = centerY + circleSize
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
        }

        // The arc is drawn before the button's own content, whose text is empty while loading.
        super.onDraw(canvas)
    }

    fun setButtonText(@StringRes textId: Int) {
        this.text = this.resources.getString(textId).also { originalText = it }
    }

    fun setLoading(isLoading: Boolean) {
        // Repeating the current state returns early, so a running animation is not restarted and
        // the angles are not reset.
        if (this.loading == isLoading) return

        this.loading = isLoading
        icon = if (isLoading) {
            null
        } else {
            originalIcon
        }
        // Inside this apply, isEnabled and text resolve to the button, not the animator. Stopping
        // also resets the angles, so the next spin starts from 0 with a 20 degree arc.
        progressAnimator.apply {
            if (isLoading) {
                isEnabled = false
                text = ""
                start()
            } else {
                isEnabled = true
                text = originalText
                startAngle = Companion.ZERO.toFloat()
                sweepAngle = 20f
                cancel()
            }
        }

        invalidate()
    }

    companion object {

        internal const val ZERO = 0

    }
}
