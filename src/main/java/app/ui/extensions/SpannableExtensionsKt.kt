/*
 * Appends styled runs to a SpannableStringBuilder. Each helper records the current length,
 * appends, and spans the new range with EXCLUSIVE_EXCLUSIVE, so text appended later is not
 * covered.
 */
package app.ui.extensions

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import app.text.span.HalfLineHeightSpan
import ru.cynetro.petrovich.commonui.model.Align

fun SpannableStringBuilder.appendAlignedImage(context: Context, @DrawableRes src: Int, align: Align) {
    val alignment = when (align) {
        // ALIGN_CENTER exists only from Android Q; below it the span gets ALIGN_BOTTOM, and
        // AlignedImageSpan centres the image while drawing.
        Align.CENTER -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BOTTOM
        Align.BASELINE -> ImageSpan.ALIGN_BASELINE
        Align.BOTTOM -> ImageSpan.ALIGN_BOTTOM
    }
    val span = AlignedImageSpan(context, src, align, alignment)
    val start = length
    // The image replaces a single placeholder space, and the span covers exactly that space.
    append(" ")
    setSpan(span, start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendClickableSpan(
    onClick: () -> Unit,
    append: SpannableStringBuilder.() -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the link colour set by the base class but drops the underline.
            ds.isUnderlineText = false
        }
    }
    val start = length
    // The lambda must append at least one character, because zero-length SPAN_EXCLUSIVE_EXCLUSIVE
    // spans are rejected.
    append.invoke(this)
    setSpan(clickableSpan, start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendSpacedLine(halfHeight: Int) {
    append("\n")
    // the extra line gets zero text size, its height comes from the line height span
    val absoluteSizeSpan = AbsoluteSizeSpan(0)
    val start = length
    val halfLineHeightSpan = HalfLineHeightSpan(halfHeight)
    val spaceStart = length
    append("\n")
    setSpan(halfLineHeightSpan, spaceStart, length, SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(absoluteSizeSpan, start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
}
