package ru.cynetro.petrovich.extensions

import android.view.Window
import android.view.WindowManager

/** Full screen brightness while a barcode is shown, and back to what it was. */
object ScreenBrightness {

    @JvmStatic
    fun maximize(window: Window): Float {
        val attributes = window.attributes
        val saved = attributes.screenBrightness
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = attributes
        return saved
    }

    @JvmStatic
    fun restore(window: Window, brightness: Float?) {
        if (brightness == null) return
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }
}
