/*
 * Click listener that calls validateAndFocus on the code view only if isClearEnabled was true when
 * it was made.
 */
package app.smscode

import android.view.View
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView

class SmsCodeClearClickListener(
  private val isClearEnabled: Boolean,
  private val smsCodeView: InputSmsCodeView
) : View.OnClickListener {

  override fun onClick(view: View?) {
    if (isClearEnabled) {
      smsCodeView.validateAndFocus()
    }
  }
}
