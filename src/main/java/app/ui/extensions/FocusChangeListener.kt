/*
 * Reacts to focus changes and picks its behaviour by type. Type 0 toggles and recolours the
 * counter of a TextInputLayout; any other value re-attaches the SMS key listener to the last pin
 * field. The cast to the matching class throws ClassCastException if target has another type.
 */
package app.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColorStateList
import com.google.android.material.textfield.TextInputLayout
import app.smscode.SmsCodeKeyListener2
import ru.cynetro.petrovich.commonui.R
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView

class FocusChangeListener(val target: ViewGroup, val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            // counter of a TextInputLayout
            0 -> {
                val layout = (target as TextInputLayout)
                layout.isCounterEnabled =
                    hasFocus || (layout.editText?.text?.length ?: 0) > layout.counterMaxLength
                layout.setCounterTextColor(getColorStateList(layout.context, if ((layout.editText?.text?.length ?: 0) > layout.counterMaxLength) R.color.text_warning else R.color.text_secondary))
            }
            // SMS code input: posts to the last code field
            else -> {
                val inputSmsCodeView = (target as InputSmsCodeView)
                // Runs on both focus gain and focus loss, and needs smsCodeLength to be between 1
                // and the size of pinFields.
                val lastField = inputSmsCodeView.pinFields[inputSmsCodeView.smsCodeLength - 1].editText
                lastField.post(SmsCodeKeyListener2.attachTo(lastField, inputSmsCodeView))
            }
        }
    }
}
