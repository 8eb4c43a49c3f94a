/*
 * Small view helpers for inflating a layout against a parent without attaching it, converting dp
 * to pixels and stripping spaces from text.
 */
package app.ui.extensions

import kotlin.math.roundToInt
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

@Suppress("NOTHING_TO_INLINE")
inline fun ViewGroup.inflate(@LayoutRes layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}

fun Int.dpToPx(): Int {
    // Uses the system display metrics. For example, 8.dpToPx() at 420 dpi gives 8 × 420 / 160 =
    // 21.
    val density = Resources.getSystem().displayMetrics.densityDpi
    return (this * (density / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
}

fun CharSequence.removeSpaces(): String {
    // Only the plain space character is removed; tabs and non-breaking spaces stay.
    return toString().replace(" ", "")
}
