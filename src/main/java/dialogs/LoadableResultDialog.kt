package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import util.result.Result2

/** A modal progress shown while a screen's request runs; a success or failure closes it. */
class LoadableResultDialog(context: Context) {

    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun onResult(result: Result2<*>) = if (result is Result2.Partial) showLoading() else hide()

    fun showLoading() = dialog.show()

    fun hide() = dialog.dismiss()
}
