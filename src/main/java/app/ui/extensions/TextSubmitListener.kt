/*
 * Editor action listener that submits the field's current text when the keyboard's search action
 * fires.
 */
package app.ui.extensions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class TextSubmitListener(
    private val action: (text: String) -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the search action. Other actions return false and keep their
        // default behaviour.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = textView.text.toString()
            action.invoke(query)
            true
        } else false
    }
}
