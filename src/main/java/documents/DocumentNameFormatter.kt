package documents

import android.widget.TextView

/** Shows a document's name in a row's text view. */
interface DocumentNameFormatter {
    fun format(name: String, textView: TextView)
}
