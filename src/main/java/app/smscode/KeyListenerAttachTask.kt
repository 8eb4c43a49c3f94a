/*
 * Runnable that sets or removes the delete-key handler of one digit field.
 */
package app.smscode

import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class KeyListenerAttachTask(
  private val isKeyListenerEnabled: Boolean,
  private val digitEditText: TextFieldSingleDigitEditText,
  private val smsCodeView: InputSmsCodeView,
  private val digitIndex: Int
) : Runnable {

  override fun run() {
    // SmsDigitIndexFocusListener passes the focus state as this flag, so a focused field gets a
    // new SmsCodeKeyListener for its index and an unfocused one loses its key listener.
    if (isKeyListenerEnabled) {
      val keyListener = SmsCodeKeyListener(digitIndex, smsCodeView, digitEditText)
      digitEditText.setOnKeyListener(keyListener)
    } else {
      digitEditText.setOnKeyListener(null)
    }
  }
}
