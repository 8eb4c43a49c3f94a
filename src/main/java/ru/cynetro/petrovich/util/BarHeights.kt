package ru.cynetro.petrovich.util

import android.content.Context
import android.util.TypedValue

/** The status bar's height, in pixels (0 where the system gives none). */
fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/** The toolbar's height from the theme's action bar size, in pixels. */
fun getToolbarHeight(context: Context): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    } else 0
}
