/*
 * Paints a full-view background and, when the finder is visible, erases a rounded window from it,
 * draws a thin rounded bar across that window and a caption below it. onMeasure must run first: it
 * sets every rectangle and the caption width, then rebuilds the caption layout. onDraw only reads
 * that geometry, and the flags decide what is layered on top. Each public flag setter triggers a
 * redraw.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.scanbarcode.R

class FinderPreviewView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    /**
     * Turns the erased window, its bar and its caption on or off together.
     */
    var visibleFinder: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, onDraw paints the background again after the finder, so it covers the window, the
     * bar and the caption.
     */
    var visibleOnboardingBackground: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When true, the rect from setSearchRect is filled last, on top of everything else.
     */
    var visibleSearchViewBackground: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val cornerRadius: Float = resources.getDimension(R.dimen.scan_frame_corner_radius)
    private val finderPadding: Int = resources.getDimensionPixelSize(R.dimen.default_padding)
    private val previewRect: Rect = Rect()

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.bluish)
    }

    private val finderRect: RectF = RectF()

    // Cuts the finder window out of the background
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val onboardingPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.onboarding_outline)
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Rebuilds the caption layout at once, but only once onMeasure has set a width.
     */
    var finderCaption: String = ""
        set(value) {
            field = value
            updateCaptionLayout()
            invalidate()
        }

    private val onboardingInset: Float = resources.getDimension(R.dimen.onboarding_outline_inset)
    private val onboardingRect = RectF()

    private val captionPaint = TextPaint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
        color = Color.WHITE
        textSize = resources.getDimension(R.dimen.caption_text_size)
        strokeWidth = 0f
        textAlign = Paint.Align.CENTER
    }
    private var captionLayout: StaticLayout? = null

    private val captionSpacing: Float = resources.getDimension(R.dimen.default_padding)
    private var layoutWidth: Int = 0
    /**
     * Only onMeasure reads this, so a new value changes the caption width at the next measure. The
     * width shrinks by this amount on each side.
     */
    var captionHorizontalPadding: Int = 0

    /**
     * Width divided by height of the finder window. With this default, a 984px-wide finder is
     * 468px tall.
     */
    var finderAspectRatio: Float = 2.102564f
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The software layer gives the view its own bitmap, so the CLEAR paint erases the
        // background pixels drawn just before it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FinderPreviewView, 0, 0)
            try {
                // This goes through the setter, but layoutWidth is still 0 here, so no layout is
                // built until onMeasure.
                finderCaption = typedArray.getString(R.styleable.FinderPreviewView_caption).stringOrEmpty()
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun updateCaptionLayout() {
        // The caption can only be laid out once the view has been measured
        if (layoutWidth == 0) return

        val lineHeight = resources.getDimensionPixelOffset(R.dimen.footnote_value_text_size)
        // The extra spacing is the line-height dimension minus the text size, with multiplier 1.
        // For example, 20px and 14px add 6px to each line.
        captionLayout = StaticLayout.Builder.obtain(finderCaption, 0, finderCaption.length, captionPaint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(
                        lineHeight - captionPaint.textSize,
                        1f
                )
                .build()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // The background is drawn first so the CLEAR draw below has pixels to erase.
        c.drawRect(previewRect, backgroundPaint)
        if (visibleFinder) {
            c.drawRoundRect(finderRect, cornerRadius, cornerRadius, clearPaint)
            c.drawRoundRect(onboardingRect, onboardingInset, onboardingInset, onboardingPaint)
            // save and restore keep the translate from affecting the draws that follow.
            c.save()
            val captionHeight = captionLayout?.height ?: 0
            // Moves the origin to the horizontal centre, captionSpacing plus half the caption
            // height below the finder. The height is 0 while no layout exists.
            c.translate(width / 2f, finderRect.bottom + captionSpacing + captionHeight / 2f)
            captionLayout?.draw(c)
            c.restore()
        }
        if (visibleOnboardingBackground) {
            c.drawRect(previewRect, backgroundPaint)
        }
        if (visibleSearchViewBackground) {
            c.drawRoundRect(searchRect, searchCornerRadius, searchCornerRadius, searchPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        previewRect.set(0, 0, width, height)
        // Finder spans the width minus padding and is centered vertically with the given aspect ratio
        val portionRect = (height - ((width - finderPadding * 2) / finderAspectRatio).toInt()) / 2
        // For example, width 1080, height 1920 and padding 48 give an inner width of 984, a height
        // of 468, a portionRect of 726 and a finder of (48, 726, 1032, 1194). If the view is
        // shorter than the finder, portionRect is negative and the window runs past the top and
        // bottom.
        finderRect.set(
                finderPadding.toFloat(),
                portionRect.toFloat(),
                (width - finderPadding).toFloat(),
                (height - portionRect).toFloat()
        )
        // The bar is 2 × inset tall, centred on the finder's middle, and extends inset beyond each
        // side. With inset 8 in the example, it spans x 40–1040 and y 952–968. Its corner radius
        // of inset rounds the ends.
        val radius = finderRect.height() / 2f - onboardingInset
        onboardingRect.set(
                finderRect.left - onboardingInset,
                finderRect.top + radius,
                finderRect.right + onboardingInset,
                finderRect.bottom - radius
        )
        layoutWidth = width - captionHorizontalPadding * 2
        updateCaptionLayout()
        setMeasuredDimension(width, height)
    }

    private val searchRect = RectF()
    private val searchCornerRadius = resources.getDimension(R.dimen.scan_frame_corner_radius)
    private val searchPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.search_view_background)
    }
    /**
     * This requests no redraw, so the new rect appears at the next draw.
     */
    fun setSearchRect(rect: Rect) {
        searchRect.set(rect)
    }
}
