/*
 * Thin Context helpers that load colours, colour state lists and drawables through ContextCompat
 * and resolve attributes against the current theme.
 */
package app.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorStateList(@ColorRes id: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, id)
}

fun Context.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * Returns the resource id that the theme attribute points to, following references. If the
 * attribute does not resolve, resourceId keeps the TypedValue default of 0.
 */
fun Context.resolveResourceId(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * The colour that the theme gives [attr], or [default] when the theme has none.
 */
fun Context.themeAttr(attr: Int, default: Int): Int {
    val typedValue = TypedValue()
    // The boolean from resolveAttribute decides between the resolved data and default, so an
    // attribute missing from the theme never yields a stray value.
    return if (theme.resolveAttribute(attr, typedValue, true)) typedValue.data else default
}
