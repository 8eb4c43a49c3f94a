package app.ui.extensions

import V7.a_2

class MaskValueListener constructor(
    private val callback: (String) -> Unit
) : a_2.a_3 {

    override fun a(
        extractedValue: String,
        formattedValue: String,
        tailPlaceholder: String
    ) {
        // Only the extracted value is passed on; the formatted value and placeholder are dropped.
        callback.invoke(extractedValue)
    }
}
