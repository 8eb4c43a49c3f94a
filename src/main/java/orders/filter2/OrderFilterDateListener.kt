/*
 * Adapts a lambda to the Material date picker's confirm listener, forwarding the nullable
 * selection and ignoring the lambda's result.
 */
package orders.filter2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class OrderFilterDateListener(
    val callback: (Long?) -> Any
) : MaterialPickerOnPositiveButtonClickListener<Long?> {
    override fun onPositiveButtonClick(selection: Long?) {
        callback.invoke(selection)
    }
}
