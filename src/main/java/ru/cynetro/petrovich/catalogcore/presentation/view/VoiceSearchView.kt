/*
 * Draws a stroked accent circle centred in a clickable frame and pulses its radius from the icon's
 * half-width out to half the animation diameter and back. Sizes, paint and animator are built
 * lazily from resources, and one ValueAnimator is reused for every pulse. On each update,
 * VoiceSearchAnimatorListener receives this view, while onDraw reads currentCircleRadius.
 */
package ru.cynetro.petrovich.catalogcore.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding2.ViewOnlyBinding
import ru.cynetro.petrovich.catalogcore.R
import search.VoiceSearchAnimatorListener

class VoiceSearchView constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private val binding: ViewOnlyBinding

    /**
     * Half the diameter: a 60px dimension gives 30f.
     */
    private val circleAnimationRadiusLazy = lazy { resources.getDimensionPixelSize(R.dimen.viewSearchCircleDiameter) / 2f }
    private val circleAnimationRadius get() = circleAnimationRadiusLazy.value

    private val viewCircleRadiusLazy = lazy { resources.getDimensionPixelSize(R.dimen.widthSearchIcon) / 2f }
    private val viewCircleRadius get() = viewCircleRadiusLazy.value

    private val circleAnimatorLazy = lazy {
        // These starting values are replaced by setFloatValues before every start.
        ValueAnimator.ofFloat(viewCircleRadius, circleAnimationRadius, viewCircleRadius).apply {
            addUpdateListener(VoiceSearchAnimatorListener(this@VoiceSearchView))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1500L
        }
    }
    private val circleAnimator get() = circleAnimatorLazy.value

    private val circleAnimationPaintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
            strokeWidth = resources.getDimensionPixelSize(R.dimen.viewSearchCircleStroke).toFloat()
            style = Paint.Style.STROKE
        }
    }
    private val circleAnimationPaint get() = circleAnimationPaintLazy.value

    /**
     * Starts at the resting radius; onDraw uses whatever value it holds.
     */
    var currentCircleRadius: Float

    init {
        binding = ViewOnlyBinding.inflate(LayoutInflater.from(context), this)
        // FrameLayout skips onDraw by default, so without this call the circle is never drawn.
        setWillNotDraw(false)
        currentCircleRadius = viewCircleRadius
    }

    fun setOnSearchClickListener(onSearchClicked: () -> Unit) {
        setOnClickListener { animateOnClick(onSearchClicked, this) }
    }

    fun startCircleAnimation() {
        val valueAnimator = circleAnimator
        // Starting from the current radius avoids a jump when a pulse is restarted. With radii 12
        // and 30 the keyframes run from current to 21, then 30, then 12.
        valueAnimator.setFloatValues(currentCircleRadius, viewCircleRadius + (circleAnimationRadius - viewCircleRadius) / 2, circleAnimationRadius, viewCircleRadius)
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, currentCircleRadius, circleAnimationPaint)
    }

    companion object {

        @JvmStatic
        fun animateOnClick(onSearchClicked: () -> Unit, voiceSearchView: VoiceSearchView) {
            onSearchClicked()
            val valueAnimator = voiceSearchView.circleAnimator
            valueAnimator.setFloatValues(voiceSearchView.viewCircleRadius, voiceSearchView.circleAnimationRadius, voiceSearchView.viewCircleRadius)
            valueAnimator.start()
        }
    }
}
