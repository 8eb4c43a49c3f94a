/*
 * After every edit, clears any error the layout shows and recolours its character counter; the
 * before and on hooks do nothing.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat.getColorStateList
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonui.R

class CounterTextWatcher(val layout: TextInputLayout) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(text: Editable?) {
        if (layout.error != null) {
            layout.error = null
        }
        // Uses the warning colour only when the length exceeds the limit: with a 1500 maximum,
        // 1501 warns and 1500 does not. A missing EditText counts as 0.
        layout.setCounterTextColor(getColorStateList(layout.context, if ((layout.editText?.text?.length ?: 0) > layout.counterMaxLength) R.color.text_warning else R.color.text_secondary))
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
