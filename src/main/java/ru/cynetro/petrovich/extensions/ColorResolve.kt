package ru.cynetro.petrovich.extensions

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value. */
fun Context.resolve(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
