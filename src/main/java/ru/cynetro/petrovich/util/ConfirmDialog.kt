package ru.cynetro.petrovich.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A question with two answers; [listener] gets the dialog and the button (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
fun Context.showConfirmDialog(
    message: String,
    positiveText: String,
    negativeText: String,
    listener: (DialogInterface, Int) -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setMessage(message)
    .setPositiveButton(positiveText) { dialog, which -> listener(dialog, which) }
    .setNegativeButton(negativeText) { dialog, which -> listener(dialog, which) }
    .create()
