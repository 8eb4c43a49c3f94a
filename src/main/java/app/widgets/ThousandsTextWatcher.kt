package app.widgets

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import app.numeric.intOrDefault
import cart.viewpager.DecimalDigitsFilter
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

/**
 * TextWatcher для [EditText], который форматирует вводимые числа, разделяя тысячи
 * пробелами (например: 1 234 567).
 *
 * Если задан [maxLength] больше 0, полю назначается фильтр ввода [DecimalDigitsFilter].
 *
 * @param editText поле ввода для форматирования
 * @param maxLength ограничение, передаваемое в фильтр ввода
 */
class ThousandsTextWatcher(
    private val editText: TextFieldEditText,
    private val maxLength: Int?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // selectionEnd is read before any rewrite. The cursor is later moved by the change in
        // total length, e.g. "1234|" becoming "1 234" moves it from 4 to 5.
        val cursorPositionFromEnd = editText.selectionEnd
        val initialString = editText.text?.toString()
        maxLength?.takeIf { it > 0 }?.let {
            // This runs on every change and replaces the whole filter array, so any filter set
            // elsewhere on the field is dropped.
            editText.filters = arrayOf<InputFilter>(DecimalDigitsFilter(it))
        }
        try {
            // The listener is detached so that the setText calls below don't re-enter
            // afterTextChanged. Every path, including the catch, attaches it again.
            editText.removeTextChangedListener(this)

            val value = editText.text?.toString()

            if (value != null && value != "") {
                // ведущая точка заменяется на "0.", ведущий ноль без точки удаляется
                if (value.startsWith(".")) {
                    editText.setText("0.")
                }
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("")
                }

                val newValue = ThousandsFormatter.formatThousands(editText.text?.toString()?.replace(" ", ""))
                editText.setText(newValue)

                val lengthDiff = intOrDefault(0, editText.text?.toString()?.length) -
                    intOrDefault(0, initialString?.length)
                editText.setSelection(cursorPositionFromEnd + lengthDiff)
            }
            editText.addTextChangedListener(this)
        } catch (nfe: Exception) {
            // Any exception, including one from setSelection, still re-attaches the listener, so
            // later input keeps being formatted.
            editText.addTextChangedListener(this)
        }
    }
}
