package cart.viewpager

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import app.ui.extensions.removeSpaces

/**
 * Accepts unsigned decimal input. maxIntegerLength caps how many characters may follow the decimal
 * point.
 */
class DecimalDigitsFilter(private val maxIntegerLength: Int) :
    DigitsKeyListener(false, true) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // A null result means the digits listener accepted the source unchanged.
        val filtered: CharSequence? = super.filter(source, start, end, dest, dstart, dend)

        var source2 = source
        var sourceStart = start
        var sourceEnd = end

        // Use the text filtered by the digits listener when it differs from the input without spaces
        if (filtered != null && filtered.toString() != source.removeSpaces()) {
            source2 = filtered
            sourceStart = 0
            sourceEnd = filtered.length
        }

        val postText = sourceEnd - sourceStart

        // Deletions and empty replacements pass through without any length check.
        if (postText == 0) {
            return source2
        }

        // Find the position of the decimal .
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // There is a decimal point before the inserted text, so limit the digits after it.
                return if (dest.length - (dend - dstart) - (i + 1) + postText <= maxIntegerLength) // checks if after inserting text we are still within our maxIntegerLength limit
                    SpannableStringBuilder(source2, sourceStart, sourceEnd)
                else
                    ""
            }
        }
        for (i in sourceStart until sourceEnd) {
            if (source2[i] == '.') {
                // The inserted text has a decimal point, so limit the digits that would follow it
                if (dest.length - dend + (sourceEnd - (i + 1)) > maxIntegerLength) {
                    return ""
                }
                // Only the first point in the inserted text is checked.
                break
            }
        }

        return SpannableStringBuilder(source2, sourceStart, sourceEnd)
    }
}
