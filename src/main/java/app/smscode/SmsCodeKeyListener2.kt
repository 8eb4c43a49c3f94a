package app.smscode

import android.view.KeyEvent
import android.view.View
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText

/** Detect Del key press even when TextField is empty */
class SmsCodeKeyListener2(
	private val codeView: InputSmsCodeView,
	private val digitField: TextFieldSingleDigitEditText
) : View.OnKeyListener
{
	override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean
	{
		with (codeView) {
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				if (digitField.text.isNullOrEmpty()) {
					val previousDigitIndex = smsCodeLength - 2
					// empty field: clear an earlier digit field and move focus to it
					val editText = pinFields[previousDigitIndex].editText
					editText.setText("")
					editText.requestFocus()
					// Del is still passed to the field, which decides if the event is consumed.
					return digitField.onKeyDown(keyCode, event)
				}
			}
		}

		// Other keys, and Del in a non-empty field, return false so default handling still runs.
		return false
	}

	companion object {
		/** The last field's key listener, there only while that field is focused and empty. */
		fun attachTo(field: TextFieldSingleDigitEditText, codeView: InputSmsCodeView) = Runnable {
			field.setOnKeyListener(if (field.hasFocus() && field.text.isNullOrEmpty()) SmsCodeKeyListener2(codeView, field) else null)
		}
	}
}
