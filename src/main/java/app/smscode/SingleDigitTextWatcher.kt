/*
 * Text watcher for a digit field that reacts to what is typed into it. Any text length other than
 * 2 clears the code view's error and moves focus to the second field. Exactly two characters clear
 * all fields and cut this field back to one character.
 */
package app.smscode

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class SingleDigitTextWatcher(
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : TextWatcher {

  override fun afterTextChanged(s: Editable?) {
    val text = digitEditText.text
    // Empty text returns early, so emptying the field changes neither the error nor the focus.
    if (text == null || text.isEmpty()) {
      return
    }

    val endText = digitEditText.text
    if (endText == null || endText.length != 2) {
      InputSmsCodeView.resetError(smsCodeView)
      if (smsCodeView.pinFields.size > 1) {
        smsCodeView.pinFields[1].editText.requestFocus()
      }
    } else {
      smsCodeView.clearFields(true)
      // substring(0, 1) leaves one character, so the setText call fires this watcher again and
      // takes the first branch.
      digitEditText.setText(digitEditText.text.toString().substring(0, 1))
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }
}
