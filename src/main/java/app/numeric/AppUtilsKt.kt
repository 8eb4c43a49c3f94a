/*
 * Turns numbers into display strings, finds the Activity behind a Context, checks whether an
 * Intent has a handler and compares doubles. formatWithPrecision works out a decimal-place count
 * from a step value and passes it to formatDecimal, which builds a DecimalFormat pattern with
 * half-even rounding and non-breaking-space grouping.
 */
package app.numeric

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

fun formatDoubleTrimmed(d: Double): String {
    // Whole values print with no fraction, so 3.0 gives "3". Other values use Double's own string
    // form, so 2.5 gives "2.5".
    return if (d == floor(d)) {
        "%.0f".format(d)
    } else {
        "%s".format(d)
    }
}

@SuppressLint("DefaultLocale")
fun Float.formatFloatCompact(): String {
    val formatted = "%.1f".format(this)
    // A trailing '0' means the single fractional digit is zero, so the separator and the zero are
    // cut: 10.0 gives "10". Otherwise a locale comma becomes a dot: "2,5" gives "2.5".
    return if (formatted.last() == '0')
        formatted.substring(0, formatted.length - 2)
    else
        formatted.replace(',', '.')
}

fun Float.formatOneDecimal() = "%.1f".format(this).replace(',', '.')

fun Context?.findActivity(): Activity? {
    var context = this
    // Unwraps the baseContext chain until an Activity turns up, and stops with null at a
    // non-wrapper or a null context.
    while (context is ContextWrapper) {
        if (context is Activity) return context else context = context.baseContext
    }
    return null
}

fun formatDecimal(
    value: Double,
    decimalPlaces: Int = 2,
    minFractionDigits: Int? = null,
    decimalSeparator: Char = '.',
): String {
    val decimalPart = buildString {
        repeat(decimalPlaces) {
            append('#')
        }
    }
    val pattern = "###,###,###.$decimalPart"
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        this.decimalSeparator = decimalSeparator
        // With the defaults, 1234567.891 gives "1 234 567.89" with non-breaking spaces, and
        // half-even rounding turns 0.125 into "0.12".
        this.groupingSeparator = '\u00A0'
        this.patternSeparator = '\u00A0'
    }
    val formatter = DecimalFormat(pattern, symbols).apply {
        this.roundingMode = RoundingMode.HALF_EVEN
        // The '#' digits are optional, so 1.5 prints as "1.5" unless minFractionDigits pads it: 2
        // gives "1.50".
        minFractionDigits?.let { this.minimumFractionDigits = it }
    }
    return formatter.format(value)
}

fun Context?.canResolveIntent(intent: Intent) =
     (this?.packageManager?.queryIntentActivities(intent, 0)?.isNotEmpty()).booleanOrDefault(false)

fun Double.precisionOf(): Int {
    val x = toInt()
    // Any fraction that shows at hundredths returns 4, so 2.5 gives 4. Otherwise the integer part
    // is returned, so both 3.0 and 3.001 give 3.
    if ((this * 100).toInt() != (x * 100)) return 4
    return x
}

fun Double.formatWithPrecision(
    precision: Double,
    withParticle: Boolean,
): String {
    // A whole step gives 2 places. Otherwise the characters after the dot are counted, so 0.001
    // gives 3.
    val decimalPlaces = if (precision % 1.0 == .0) 2 else "$precision".let { it.length - it.indexOf(".") - 1 }
    // With withParticle the place count also becomes the minimum, which keeps trailing zeros: 5.0
    // with step 0.01 gives "5.00", not "5".
    val finalPrecision = if (withParticle) decimalPlaces else null
    return formatDecimal(this, decimalPlaces, finalPrecision)
}

infix fun Double.approxEquals(other: Double): Boolean {
    // The tolerance is two ulps of whichever operand has the larger ulp.
    return abs(this - other) < max(Math.ulp(this), Math.ulp(other)) * 2
}
