/*
 * Key listener for one digit field that handles delete on an already empty field by clearing and
 * focusing the previous field.
 */
package app.smscode

import android.view.KeyEvent
import android.view.View
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class SmsCodeKeyListener(
  private val digitIndex: Int,
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : View.OnKeyListener {

  override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      val text = digitEditText.text
      if (text == null || text.isEmpty()) {
        // digitIndex must be at least 1, since the previous field is read directly.
        val prevDigitEditText = smsCodeView.pinFields[digitIndex - 1].editText
        prevDigitEditText.setText("")
        prevDigitEditText.requestFocus()
        // The key is passed on to this field's onKeyDown, and that result is returned.
        return digitEditText.onKeyDown(keyCode, event)
      }
    }
    // Returning false leaves every other key, and delete on a filled field, to normal handling.
    return false
  }
}
