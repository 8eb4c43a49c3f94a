/*
 * Report the current window's usable height and width in pixels for the receiver, or 0 when the
 * receiver is null. On API 30 and later they take the window bounds and subtract navigation bar
 * and display cutout insets on each axis, whether or not those bars are visible. On older versions
 * they read the default display's metrics with no inset subtraction. The two functions differ only
 * in receiver type and in which dimension they return.
 */
package app.screen

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity?.getScreenHeight(): Int {
    return if (this != null) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager?.currentWindowMetrics
            val windowInsets =
                windowMetrics?.getWindowInsets()?.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout(),
                )
            // Example: bounds of 1080×2400 with a 63 px top cutout and a 126 px bottom navigation
            // bar give insetsHeight 189, so the height is 2211 and the width stays 1080.
            val insetsWidth = (windowInsets?.right ?: 0) + (windowInsets?.left ?: 0)
            val insetsHeight = (windowInsets?.top ?: 0) + (windowInsets?.bottom ?: 0)
            val b = windowMetrics?.bounds
            // When bounds are null the fallback equals the inset sum, so the result is 0 rather
            // than negative.
            return Size(
                (b?.width() ?: insetsWidth) - insetsWidth,
                (b?.height() ?: insetsHeight) - insetsHeight,
            ).height
        } else {
            // If the window manager is null, the fresh DisplayMetrics keeps its zero fields and 0
            // is returned.
            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    } else {
        0
    }
}

/**
 * Same computation as getScreenHeight but on any Context, returning the width component.
 */
fun Context?.getScreenWidth(): Int {
    return if (this != null) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager?.currentWindowMetrics
            val windowInsets =
                windowMetrics?.getWindowInsets()?.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout(),
                )
            val insetsWidth = (windowInsets?.right ?: 0) + (windowInsets?.left ?: 0)
            val insetsHeight = (windowInsets?.top ?: 0) + (windowInsets?.bottom ?: 0)
            val b = windowMetrics?.bounds
            return Size(
                (b?.width() ?: insetsWidth) - insetsWidth,
                (b?.height() ?: insetsHeight) - insetsHeight,
            ).width
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    } else {
        0
    }
}
