package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat.getColorStateList
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonui.R

fun TextInputLayout.setupCounterLimit() {
    // counterMaxLength only drives the counter display and colour. It does not stop typing past
    // 1500.
    val SYMBOL_COUNT = 1500
    counterMaxLength = SYMBOL_COUNT

    // The assignment replaces any focus listener on the EditText. With no EditText, nothing is
    // wired.
    // After focus leaves, the counter stays visible only while the text exceeds the limit.
    editText?.setOnFocusChangeListener { _, hasFocus ->
        isCounterEnabled = hasFocus || (editText?.text?.length ?: 0) > counterMaxLength
        setCounterTextColor(getColorStateList(context, if ((editText?.text?.length ?: 0) > counterMaxLength) R.color.text_warning else R.color.text_secondary))
    }
    editText?.addTextChangedListener(CounterTextWatcher(this))
}

fun TextInputLayout.addErrorCleaner() {
    editText?.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(text: Editable?) {
            if (error != null) {
                error = null
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }
    })
}

fun TextInputLayout.setErrorIfChanged(newError: String) {
    // Skips reassigning an identical message.
    if (error != newError) {
        error = newError
    }
}
