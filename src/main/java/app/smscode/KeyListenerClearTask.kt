/*
 * Runnable that gives a focused digit field the code view's shared keyListener and takes the key
 * listener away from an unfocused one; SmsDigitFocusListener posts it on each focus change.
 */
package app.smscode

import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

class KeyListenerClearTask(
  private val hasFocus: Boolean,
  private val digitEditText: TextFieldSingleDigitEditText,
  private val smsCodeView: InputSmsCodeView
) : Runnable {

  override fun run() {
    if (hasFocus) {
      digitEditText.setOnKeyListener(smsCodeView.keyListener)
    } else {
      digitEditText.setOnKeyListener(null)
    }
  }
}
