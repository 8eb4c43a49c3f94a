package ru.cynetro.petrovich.extensions

import android.app.Activity
import ru.cynetro.petrovich.util.ViewUtils

/** Hides the soft keyboard of an activity's focused field. */
object KeyboardHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) = ViewUtils.hideKeyboard(activity)
}
