/*
 * Makes smooth scrolls slower than the default. At 480 dpi, 300 / 480 gives 0.625 ms per pixel.
 */
package app.checkout.delivery2

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class FixedSpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 300f / displayMetrics.densityDpi
    }
}
