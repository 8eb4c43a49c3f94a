/*
 * Text watcher that reports a finished code. On each edit it first posts the result of
 * SmsCodeKeyListener2.attachTo to the last field. It then clears the shown error when this field
 * is empty, or joins the text of all fields and reports it once the length is complete.
 */
package app.smscode

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class SmsCodeTextWatcher(
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : TextWatcher {

  override fun afterTextChanged(s: Editable?) {
    // Runs on every edit, before the empty check, so it happens even when the field was just
    // cleared.
    smsCodeView.pinFields[smsCodeView.smsCodeLength - 1].editText.post(
      SmsCodeKeyListener2.attachTo(smsCodeView.pinFields[smsCodeView.smsCodeLength - 1].editText, smsCodeView)
    )

    val text = digitEditText.text
    if (text == null || text.isEmpty()) {
      // Called with an empty message and false, and nothing is joined or reported after it.
      smsCodeView.showError("", false)
      return
    }

    val builder = StringBuilder()
    for (textField in smsCodeView.pinFields) {
      builder.append(textField.editText.text.toString())
    }

    // Counts characters, not filled fields: with smsCodeLength 4, "1", "2", "3", "4" join to
    // "1234" and are reported, while "123" is not.
    if (builder.length == smsCodeView.smsCodeLength) {
      digitEditText.hideKeyboard()
      smsCodeView.listener?.onSmsCodeChanged(builder.toString())
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }
}
