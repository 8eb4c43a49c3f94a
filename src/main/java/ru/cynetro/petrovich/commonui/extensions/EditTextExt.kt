/*
 * Extension functions that set up text fields: a digit mask for loyalty card numbers, digit-only
 * keyboards with a ThousandsTextWatcher, and keyboard action handlers. The two digit setters add a
 * watcher with each call, so calling one twice on the same field stacks two watchers, while the
 * action helpers replace any earlier editor action listener.
 */
package ru.cynetro.petrovich.commonui.extensions

import com.redmadrobot.inputmask.MaskedTextChangedListener
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import app.ui.extensions.ImeActionListener
import app.ui.extensions.MaskValueListener
import app.ui.extensions.TextSubmitListener
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import app.widgets.ThousandsTextWatcher

fun TextFieldEditText.applyLoyaltyCardNumberMask(changes: (String) -> Unit = {}) {
    // The mask takes exactly seven digits grouped 3, 3 and 1 with spaces between, so typing
    // 1234567 shows as "123 456 7".
    addTextChangedListener(MaskedTextChangedListener("[000] [000] [0]", this, MaskValueListener(changes)))
}

fun TextFieldEditText.setDecimalInput() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    // Space, comma and dot are accepted alongside digits, so text with spaces or either decimal
    // separator can be entered.
    keyListener = DigitsKeyListener.getInstance("0123456789 ,.")
    addTextChangedListener(ThousandsTextWatcher(this, 2))
}

fun TextFieldEditText.setDigitsInput() {
    inputType = InputType.TYPE_CLASS_NUMBER
    keyListener = DigitsKeyListener.getInstance("0123456789 ")
    addTextChangedListener(ThousandsTextWatcher(this, null))
}

/**
 * This and onEditorAction both go through setOnEditorActionListener, so whichever is called last
 * on a field is the only one that stays active.
 */
fun TextFieldEditText.onDoneAction(action: () -> Unit) {
    setOnEditorActionListener(ImeActionListener(EditorInfo.IME_ACTION_DONE, action))
}

fun TextInputEditText.onEditorAction(action: (String) -> Unit) {
    setOnEditorActionListener(TextSubmitListener(action))
}
