/*
 * Span that sets the font-metrics top and bottom of each covered line to half the given height on
 * each side of the baseline.
 */
package app.text.span

import android.graphics.Paint
import android.text.style.LineHeightSpan

class HalfLineHeightSpan(lineHeight: Int) : LineHeightSpan {

    /**
     * Integer division drops an odd remainder: a lineHeight of 15 gives 7, so the line spans 14.
     */
    private val halfHeight: Int = lineHeight / 2

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        fm.also {
            it.top = -halfHeight
            it.bottom = halfHeight
        }
    }
}
