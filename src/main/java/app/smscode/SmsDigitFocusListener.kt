/*
 * Focus listener that posts a KeyListenerClearTask with the new focus state, so the shared key
 * listener is set or removed from the field's message queue after the callback returns.
 */
package app.smscode

import android.view.View
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class SmsDigitFocusListener(
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    digitEditText.post(
      KeyListenerClearTask(hasFocus, digitEditText, smsCodeView)
    )
  }
}
