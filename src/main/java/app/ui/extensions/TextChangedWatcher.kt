/*
 * After each change, passes the whole text to the callback as a String, or an empty string when
 * the Editable is null.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(private val textCallback: (text: String) -> Unit) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        val textStr = text?.toString().orEmpty()
        textCallback.invoke(textStr)
    }
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
}
