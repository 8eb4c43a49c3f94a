/*
 * Draws a row of page dots for a ViewPager2 and animates both the row's horizontal shift and each
 * dot's size. Setting count builds a PageIndicatorLayout, handed this view as its offset listener,
 * which holds each dot's state and the current position; the drawn sizes and the per-dot animators
 * are reset to match. advance steps the model forward and animateDots eases nearby dots toward
 * their new sizes, while onOffsetChanged eases animatedPosition, which onDraw subtracts from every
 * dot's x. Only dots within ten places of the current position are animated or drawn.
 */
package ru.cynetro.petrovich.commonui.presentation.views.pageindicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import product.view.listeners.ProductAnimationUpdateListener
import app.ui.pageindicator.DotAnimationUpdateListener
import app.ui.pageindicator.PageChangeListener
import kotlin.math.max
import kotlin.math.min
import ru.cynetro.petrovich.commonui.R
import styles.PageIndicatorAttrs

class PageIndicator constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0), PageIndicatorLayout.OnOffsetChangedListener {

    var model: PageIndicatorLayout? = null
    lateinit var dotSizes: IntArray
    var positionAnimator: ValueAnimator? = null
    lateinit var dotAnimators: Array<ValueAnimator>

    var inactiveColor: Int = ContextCompat.getColor(context, R.color.greyScale1000)
    var inactiveStrokeColor: Int = ContextCompat.getColor(context, R.color.greyScale1)
    var activeColor: Int = ContextCompat.getColor(context, R.color.greyScale600)
    var activeStrokeColor: Int = ContextCompat.getColor(context, R.color.greyScale200)
    /**
     * Rebuilds all per-dot state, so page progress is lost and callers replay advance. At density
     * 1 (dotSize 6, spacing 6, padding 40) with 2 dots: availableWidth = 40 + 12 × 2 = 64, and the
     * offset is (64 + 6) / 2 = 35. With five or more dots it is 12 × 2 = 24.
     */
    var count: Int = 0
        set(value) {
            model = PageIndicatorLayout(value, dotSize, spacing, padding, dotSizeByState, this)
            dotSizes = IntArray(value) { 0 }
            model?.states?.forEachIndexed { i, dotState ->
                val d2 = model?.dotSizes?.get(dotState)
                dotSizes[i] = d2 ?: 0
            }
            dotAnimators = Array(value) { ValueAnimator() }
            initialOffset = if (centered) {
                if (fixedOffset == -1) {
                    if (value in 0..4) {
                        val availableWidth = padding + (spacing + dotSize) * (4 - value)
                        (availableWidth + spacing) / 2
                    } else {
                        (dotSize + spacing) * 2
                    }
                } else {
                    fixedOffset
                }
            } else {
                0
            }
            field = value
            invalidate()
        }

    val pageChangeListener = PageChangeListener(this)

    val inactivePaint = Paint().apply {
        isAntiAlias = true
    }
    val activePaint = Paint().apply {
        isAntiAlias = true
    }

    val dotSize: Int
    val strokeWidth: Int
    val padding: Int
    val spacing: Int
    val animationDuration: Long
    val centered: Boolean
    val fixedOffset: Int
    val dotSizeByState: Map<Byte, Int>
    private val dotInterpolator: Interpolator
    var animatedPosition: Int = 0
    var initialOffset: Int = 0

    /**
     * Gives dot indices within ten places of the position, clamped to the dot count, with the end
     * exclusive. At position 15 with 20 dots it is (5, 20); with no model it is (0, 0), so nothing
     * is drawn.
     */
    private val drawingRange: Pair<Int, Int>
        get() {
            val drawMargin = 10
            val pos = model?.position ?: 0
            val min = max(0, pos - drawMargin)
            val max = min(model?.states?.size ?: 0, pos + drawMargin)
            return Pair(min, max)
        }

    init {
        isSaveEnabled = true

        val a = context.obtainStyledAttributes(attrs, PageIndicatorAttrs.styleable)
        val defDotSize = (6f * Resources.getSystem().displayMetrics.density).toInt()
        val normalDotSize = a.getDimensionPixelSize(10, defDotSize)
        // keys are dot states, 6 marks the selected dot
        dotSizeByState = mapOf(
            6.toByte() to normalDotSize,
            5.toByte() to a.getDimensionPixelSize(11, defDotSize),
            4.toByte() to a.getDimensionPixelSize(12, (4f * Resources.getSystem().displayMetrics.density).toInt()),
            3.toByte() to a.getDimensionPixelSize(13, (4f * Resources.getSystem().displayMetrics.density).toInt()),
            2.toByte() to a.getDimensionPixelSize(14, (2f * Resources.getSystem().displayMetrics.density).toInt()),
            1.toByte() to a.getDimensionPixelSize(15, (2f * Resources.getSystem().displayMetrics.density).toInt())
        )
        // The largest state size becomes the fixed slot width, so a shrinking dot keeps its slot
        // and its neighbours do not shift.
        dotSize = dotSizeByState.values.maxOrNull() ?: 0
        strokeWidth = a.getDimensionPixelSize(16, (1f * Resources.getSystem().displayMetrics.density).toInt())
        spacing = a.getDimensionPixelSize(6, (6f * Resources.getSystem().displayMetrics.density).toInt())
        centered = a.getBoolean(2, true)
        padding = a.getDimensionPixelSize(5, (40 * Resources.getSystem().displayMetrics.density).toInt())
        fixedOffset = a.getDimensionPixelSize(7, -1)
        animationDuration = a.getInteger(0, 200).toLong()

        inactiveColor = a.getColor(3, inactiveColor)
        inactivePaint.color = inactiveColor
        activeColor = a.getColor(8, activeColor)
        activePaint.color = activeColor
        inactiveStrokeColor = a.getColor(4, inactiveStrokeColor)
        activeStrokeColor = a.getColor(9, activeStrokeColor)

        dotInterpolator = AnimationUtils.loadInterpolator(context, a.getResourceId(1, 2130772016))
        a.recycle()
    }

    override fun onOffsetChanged(targetPosition: Int) {
        // Cancels any running slide so only one position animation runs at a time. The new one
        // starts from whatever animatedPosition holds now.
        positionAnimator?.cancel()

        positionAnimator = ValueAnimator.ofInt(animatedPosition, targetPosition)
        positionAnimator?.apply {
            duration = animationDuration
            interpolator = dotInterpolator
            addUpdateListener(ProductAnimationUpdateListener(this@PageIndicator, 2))
        }
        positionAnimator?.start()
    }

    /**
     * For each dot in drawingRange, cancels its previous animator and eases from the size now
     * drawn toward the size for its model state. A dot resized twice in a row continues from where
     * it is. Dots outside the range keep their old size.
     */
    fun animateDots() {
        model?.let {
            for (i in drawingRange.first until drawingRange.second) {
                dotAnimators[i].cancel()
                dotAnimators[i] = ValueAnimator.ofInt(dotSizes[i],
                    it.dotSizes[it.states[i]] ?: 0
                ).apply {
                    duration = animationDuration
                    interpolator = dotInterpolator
                    addUpdateListener(DotAnimationUpdateListener(this@PageIndicator, i))
                }
                dotAnimators[i].start()
            }
        }
    }

    public fun advance() {
        // The model steps first so animateDots reads the new states.
        model?.moveNext()
        animateDots()
    }

    /**
     * Steps the model back one page; callers run animateDots afterwards, as advance does itself.
     */
    fun movePrevious() {
        model?.movePrevious()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // x starts at the first drawn slot, so skipped dots still take up space. At density 1 each
        // slot is 12 px, so dot 5 starts at 60 + initialOffset.
        var x = (dotSize + spacing) * drawingRange.first + initialOffset
        val y = dotSize / 2f
        for (i in drawingRange.first until drawingRange.second) {
            val s = dotSize / 2f
            // A growing animatedPosition slides the whole row left.
            val cx = x + s - animatedPosition
            val cy = y + 0.7F

            x += dotSize + spacing

            val dotState = model?.states?.get(i)
            val paint =
                if (dotState == 6.toByte()) {
                    activePaint
                } else {
                    inactivePaint
                }

            val drawingSize = dotSizes[i] / 2f
            // Both paints are shared by all dots, so style, width and colour are set again before
            // each fill and each outline.
            paint.style = Paint.Style.FILL
            paint.color = if (paint == activePaint) activeColor else inactiveColor
            canvas.drawCircle(cx, cy, drawingSize, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = if (paint == activePaint) activeStrokeColor else inactiveStrokeColor
            canvas.drawCircle(cx, cy, drawingSize, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The size ignores count and the incoming specs. At density 1 it is (6 + 6) × 4 + 40 = 88
        // px wide and 6 + 1 = 7 px tall.
        val width = (spacing + dotSize) * 4 + padding
        val height = (dotSize + strokeWidth)

        setMeasuredDimension(width, height)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not written by this view go straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        pageChangeListener.previousPosition = state.selectedPosition

        // Setting count rebuilds the model at the first page, then advance is replayed
        // selectedPosition times to reach the saved page. previousPosition also carries that page
        // to setupWithViewPager if it runs later.
        count = state.count
        for (i in 0 until state.selectedPosition) {
            advance()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass saves nothing, this view saves nothing either.
        val saveState = super.onSaveInstanceState() ?: return null
        return SavedState(saveState).apply {
            count = this@PageIndicator.count
            selectedPosition = this@PageIndicator.model?.position ?: 0
        }
    }

    /**
     * Does nothing with one page or none, so any earlier count stays. The listener is unregistered
     * first so it is never added twice. It is registered again only after count is reset, the
     * offset animates to 0 and advance is replayed up to previousPosition.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        val count = viewPager.adapter?.itemCount ?: 0
        if (count > 1) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            this.count = count
            onOffsetChanged(0)
            val previouslySelectedPosition = pageChangeListener.previousPosition
            for (i in 0 until previouslySelectedPosition) {
                advance()
            }
            viewPager.registerOnPageChangeCallback(pageChangeListener)
        }
    }
}
