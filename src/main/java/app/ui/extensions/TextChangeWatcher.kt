/*
 * Text watcher that reports the field's full text after each edit, but only while the field has
 * focus. This way, setText calls on an unfocused field are not reported back.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class TextChangeWatcher(
    private val editText: TextInputEditText,
    private val onTextChanged: (String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editText.isFocused) {
            // A null Editable is passed on as an empty string.
            val text = editable?.toString().orEmpty()
            onTextChanged.invoke(text)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit
}
