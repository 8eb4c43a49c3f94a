package ru.cynetro.petrovich

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts a user sees under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lets the app run (AppDevice.idle) until [condition] holds, at most [attempts] times. */
fun waitFor(attempts: Int, condition: () -> Boolean): Boolean {
    repeat(attempts) {
        AppDevice.idle()
        if (condition()) return true
        Thread.sleep(25)
    }
    return false
}
