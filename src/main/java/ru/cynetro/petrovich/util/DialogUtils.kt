package ru.cynetro.petrovich.util

import android.app.ProgressDialog
import android.content.Context

/** Dialogs of the old screens. */
object DialogUtils {

    /** A spinner with a message that the user can't cancel. */
    @JvmStatic
    fun createProgressDialog(context: Context, message: String): ProgressDialog =
        ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
        }
}
