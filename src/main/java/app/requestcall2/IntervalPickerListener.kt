/*
 * Forwards every NumberPicker value change to the interval dialog with the new value and false,
 * ignoring the picker and the old value.
 */
package app.requestcall2

import android.widget.NumberPicker
import ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval.SelectCallIntervalDialogFragment

class IntervalPickerListener(private val fragment: SelectCallIntervalDialogFragment) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.updateIntervalPicker(newVal, false)
    }
}
