/*
 * Holds a lambda that takes a Drawable, ignores it, and does nothing.
 */
package ru.cynetro.petrovich.commonui.extensions

import android.graphics.drawable.Drawable

val ImageLoadedAction = { drawable: Drawable -> }
