// Stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot, not served here),
// with the members the app calls: it formats the field's digits by a mask of digit slots ("[000] [0]":
// a 0 in brackets takes one digit, other characters are written between digits) and hands the
// digits and the formatted text to its listener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    private var formatting = false

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val slots = format.count { it == '0' }
        val digits = s.filter { it.isDigit() }.take(slots).toString()
        val formatted = StringBuilder()
        var used = 0
        for (char in format) {
            if (used == digits.length) break
            when (char) {
                '[', ']' -> Unit
                '0' -> formatted.append(digits[used++])
                else -> formatted.append(char)
            }
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            field.setSelection(field.text.length)
        }
        valueListener?.onTextChanged(digits, formatted.toString(), "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
