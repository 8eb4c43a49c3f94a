/*
 * Editor action listener that runs action when the keyboard sends the configured IME action id.
 */
package app.ui.extensions

import android.view.KeyEvent
import android.widget.TextView

class ImeActionListener(
    private val imeActionId: Int,
    private val action: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A matching action returns false so default handling still runs. Any other action is
        // reported as consumed.
        return if (actionId == imeActionId) {
            action.invoke()
            false
        } else true
    }
}
