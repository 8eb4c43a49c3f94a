/*
 * Works out the screen size in pixels once, on the first read of screenRectPx, and keeps it as a
 * rect anchored at 0,0 on older systems.
 */
package ru.cynetro.petrovich.commoncore.managers

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Класс, хранящий первоначальные данные о размерах экрана
 * */
class ScreenSizeHelper(
    context: Context
) {

    /**
     * Lazy, so a later rotation or resize does not change the stored rect.
     */
    val screenRectPx by lazy {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            windowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            val display = wm.defaultDisplay
            // With no default display the metrics stay zero, giving Rect(0, 0, 0, 0).
            display?.getRealMetrics(displayMetrics)
            Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }
}
