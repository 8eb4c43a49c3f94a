/*
 * Focus listener that posts a KeyListenerAttachTask for its digit index. On gaining focus the
 * field gets its own SmsCodeKeyListener, and on losing focus its key listener is removed; both
 * happen from the message queue after the callback.
 */
package app.smscode

import android.view.View
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class SmsDigitIndexFocusListener(
  private val digitIndex: Int,
  private val smsCodeView: InputSmsCodeView,
  private val digitEditText: TextFieldSingleDigitEditText
) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    digitEditText.post(
      KeyListenerAttachTask(hasFocus, digitEditText, smsCodeView, digitIndex)
    )
  }
}
