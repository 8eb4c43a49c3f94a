/*
 * Builds a loading AlertDialog once, at construction, and exposes show, dismiss and a helper that
 * drives visibility from a Result2 value. The label text and whether the user may cancel are fixed
 * when the object is built.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ru.cynetro.petrovich.R
import util.result.Result2

class LoadingDialog(
    context: Context,
    text: String? = null,
    action: (() -> Unit)? = null
) {

    val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.dialog_loading)

        val layoutInflater = LayoutInflater.from(context)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        // The safe call leaves the label unchanged when the layout has no tv_label view.
        with(dialogLayout.findViewById<TextView>(R.id.tv_label)) {
            text?.let { this?.text = it }
        }

        builder.setView(dialogLayout)
        // The user can cancel only when an action exists, and that action then runs through
        // DialogCancelListener.
        builder.setCancelable(action != null)

        action?.let { builder.setOnCancelListener(DialogCancelListener(it)) }

        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun <T> handleResult(loadableResult: Result2<T>) {
        // Partial shows the dialog, Success and Failure dismiss it, and any other Result2 leaves
        // it as it is.
        when (loadableResult) {
            is Result2.Partial -> dialog.show()
            is Result2.Failure -> dialog.dismiss()
            is Result2.Success -> dialog.dismiss()
            else -> Unit
        }
    }
}
