/*
 * Adapts a Kotlin lambda to Android's cancel listener; the lambda runs on each cancel and the
 * dialog argument is ignored.
 */
package ui.dialog

import android.content.DialogInterface

class DialogCancelListener(private val action: () -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        action.invoke()
    }
}
