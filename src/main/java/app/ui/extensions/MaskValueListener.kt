/*
 * Adapter that passes only the extracted value of a masked field, the input without mask
 * formatting, to callback.
 */
package app.ui.extensions

import com.redmadrobot.inputmask.MaskedTextChangedListener

class MaskValueListener constructor(
    private val callback: (String) -> Unit
) : MaskedTextChangedListener.ValueListener {

    override fun onTextChanged(
        extractedValue: String,
        formattedValue: String,
        tailPlaceholder: String
    ) {
        callback.invoke(extractedValue)
    }
}
