/*
 * After each edit, removes a displayed error from the layout and also switches error display off;
 * nothing changes when no error is set.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingTextWatcher(val layout: TextInputLayout) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(text: Editable?) {
        if (layout.error != null) {
            layout.error = null
            layout.isErrorEnabled = false
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
