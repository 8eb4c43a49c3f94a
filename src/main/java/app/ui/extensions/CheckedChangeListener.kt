/*
 * Forwards checked changes only while the button is pressed or accessibility-focused, so a state
 * set from code on an idle button is dropped.
 */
package app.ui.extensions

import android.widget.CompoundButton

class CheckedChangeListener(
    private val onUserChecked: (Boolean) -> Unit
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (compoundButton.isPressed || compoundButton.isAccessibilityFocused) {
            onUserChecked.invoke(isChecked)
        }
    }
}
