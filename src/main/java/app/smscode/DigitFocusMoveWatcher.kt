/*
 * Text watcher for one code digit field that moves focus after each edit: back to the previous
 * field when this one is empty, and forward to the next field when it holds text.
 */
package app.smscode

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class DigitFocusMoveWatcher(
  private val digitIndex: Int,
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : TextWatcher {

  override fun afterTextChanged(s: Editable?) {
    val text = digitEditText.text
    // Reads the field's own text rather than s, and needs a neighbour on the side it moves to,
    // since pinFields[digitIndex - 1] and [digitIndex + 1] are read directly.
    if (text == null || text.isEmpty()) {
      smsCodeView.pinFields[digitIndex - 1].editText.requestFocus()
    } else {
      smsCodeView.pinFields[digitIndex + 1].editText.requestFocus()
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }
}
