/*
 * Colour, WebView and TextView helpers. isLightColor computes relative luminance from linearised
 * sRGB channels and calls a colour light when that luminance is above 0.5.
 */
package app.ui.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.numeric.normalizeUrl
import kotlin.math.pow

/**
 * Возвращает true, если срендеренный color является светлым.
 */
fun @receiver:ColorInt Int.isLightColor(): Boolean {
    val redLightness = Color.red(this) / 255.0
    val greenLightness = Color.green(this) / 255.0
    val blueLightness = Color.blue(this) / 255.0

    // Alpha is ignored. For mid grey 0x808080, each channel is 0.502 and linearises to about
    // 0.216, so luminance is 0.216 and the colour is not light; white gives 1.0.
    val luminance = redLightness.toLinearChannel() * 0.2126f +
            greenLightness.toLinearChannel() * 0.7152f +
            blueLightness.toLinearChannel() * 0.0722f

    return luminance > 0.5
}

/**
 * Приводит цвет к линейному виду
 *
 * @see Int.isLightColor
 */
internal fun Double.toLinearChannel(): Double = when {
    this > 0.03928 -> ((this + 0.055) / 1.055).pow(2.4)
    else -> this / 12.92
}

/**
 * Загрузка сконструированного URL.
 */
fun WebView.loadUrlSafely(url: String) {
    // Any URL containing "file:" anywhere is loaded unchanged; all others go through normalizeUrl
    // first.
    val normalizedUrl = if (url.contains("file:")) {
        url
    } else {
        url.normalizeUrl("store.example", true, false, true, true)
    }
    this.loadUrl(normalizedUrl)
}

fun TextView?.setStartEndDrawables(@DrawableRes start: Int = 0, @DrawableRes end: Int = 0) {
    // A value of 0 leaves that side empty; the top and bottom drawables are always cleared, and a
    // null TextView does nothing.
    this?.setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, end, 0)
}

fun TextView?.setEndDrawable(end: Drawable?) {
    this?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, end, null)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
